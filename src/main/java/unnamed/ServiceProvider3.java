/*
 * Pairs slot 25 with a task handle, built each call by wrapping a new ServiceTask over the held
 * ServiceState.
 */
package unnamed;

public final class ServiceProvider3 implements SlotEntry {
    public final ServiceState source;

    public ServiceProvider3(ServiceState source) {
        this.source = source;
    }

    @Override
    public final int getSlot() {
        return 25;
    }

    @Override
    public final JsonTask getHandle() {
        return TaskUtils.wrap(new ServiceTask(this.source));
    }
}
