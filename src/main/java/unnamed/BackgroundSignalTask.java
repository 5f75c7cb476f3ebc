/*
 * Background task that does nothing except deliver null to its callback and return null.
 */
package unnamed;

public final class BackgroundSignalTask extends SignalTask {
    public BackgroundSignalTask(SignalCallback callback) {
        super(callback);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        callback.deliver(null);
        return null;
    }
}
