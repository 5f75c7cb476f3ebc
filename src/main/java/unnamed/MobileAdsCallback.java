/*
 * Callback for the future that initializes MobileAds for an AdsInitializer. Both outcomes mark the
 * initializer completed and record a status for the MobileAds adapter, with the elapsed
 * milliseconds since the initializer's start time. A failure then fails the initializer's future.
 * A success hands the version string to an InitSuccessTask on the initializer's executor.
 */
package unnamed;

public final class MobileAdsCallback implements FutureResultCallback {
    public final AdsInitializer initializer;

    public MobileAdsCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Locks this callback object, not the initializer.
        synchronized (this) {
            AdsInitializer.setCompleted(initializer, true);
            // Elapsed time is the clock now minus the start time, narrowed to int.
            AdsInitializer.recordAdapterStatus(initializer, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) (Logger.getClock().now() - AdsInitializer.getStartTime(initializer)));
            AdsInitializer.getInitFuture(initializer).setException(new Exception());
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a String, or the cast throws ClassCastException.
        String gmaAppVersion = (String) result;
        synchronized (this) {
            AdsInitializer.setCompleted(initializer, true);
            AdsInitializer.recordAdapterStatus(initializer, "com.google.android.gms.ads.MobileAds", true, "", (int) (Logger.getClock().now() - AdsInitializer.getStartTime(initializer)));
            AdsInitializer.getExecutor(initializer).execute(new InitSuccessTask(this, gmaAppVersion));
        }
    }
}
