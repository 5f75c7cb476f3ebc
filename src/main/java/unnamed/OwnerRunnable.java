/*
 * When run, passes the owner given at construction to the static TaskOwner.onRun.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {
    public final TaskOwner owner;

    public OwnerRunnable(final TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskOwner.onRun(this.owner);
    }
}
