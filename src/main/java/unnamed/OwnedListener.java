package unnamed;

/**
 * Records the owning coordinator's current status with that coordinator's tracker, then forwards
 * load success or failure to the base listener. Recording always happens first.
 */
public final class OwnedListener extends AdEventListener {
    public final AdLoadCoordinator owner;

    public OwnedListener(AdLoadCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        AdLoadCoordinator.getTracker(this.owner).record(this.owner.currentStatus());
        super.onLoadFailed(error);
    }

    @Override
    public final void onLoaded() {
        AdLoadCoordinator.getTracker(this.owner).record(this.owner.currentStatus());
        super.onLoaded();
    }
}
