/*
 * Reports one adapter's ad-load outcome to a shared AdLoadTracker. Latency is the tracker clock's
 * current time minus startTime. Then, under a lock on the tracker, the outcome may be recorded and
 * a request event may be logged. Unless the tracker is finished, the outcome is also stored in the
 * tracker's results map under the request and passed to its listener. Failures are first sorted
 * into a numeric reason by exception type; success always uses reason 0.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/** Implements functionality to be called when ads fail or succeed to load. */
public final class AdLoadCallback implements LoadCallback {
    /**
     * Clock reading taken when the load began; both callbacks subtract it from the tracker clock
     * to get the latency in the same units.
     */
    public final long startTime;
    /**
     * Shared tracker whose monitor also serializes these callbacks with any other code that
     * synchronizes on it.
     */
    public final AdLoadTracker tracker;

    public final AdUnitInfo adUnit;

    public final AdRequestInfo request;

    public final String adUnitId;

    public final RequestEventFactory requestBuilder;

    public final AdSizeSpec adSize;

    public AdLoadCallback(AdLoadTracker tracker, long startTime, AdUnitInfo adUnit, AdRequestInfo request, String adUnitId, RequestEventFactory requestBuilder, AdSizeSpec adSize) {
        this.tracker = tracker;
        this.startTime = startTime;
        this.adUnit = adUnit;
        this.request = request;
        this.adUnitId = adUnitId;
        this.requestBuilder = requestBuilder;
        this.adSize = adSize;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Checked in this order: TimeoutException gives 2, LoadAbortedException 3,
        // CancellationException 4, LoadRejectedException 5, anything else 6. An AdRequestException
        // whose mapped error code is 3 is lowered to 1.
        int errorReason;
        Integer errorCode = null;
        // Measured before taking the lock, so time spent waiting for the tracker is not counted as
        // latency.
        long elapsedTime = AdLoadTracker.getClock(this.tracker).currentTime() - this.startTime;
        if (throwable instanceof TimeoutException) {
            errorReason = 2;
        } else {
            if (throwable instanceof LoadAbortedException) {
                errorReason = 3;
            } else {
                if (throwable instanceof CancellationException) {
                    errorReason = 4;
                } else {
                    if (throwable instanceof LoadRejectedException) {
                        errorReason = 5;
                    } else {
                        errorReason = 6;
                        if (throwable instanceof AdRequestException) {
                            if (ErrorMapper.toErrorInfo(throwable).code == 3) {
                                errorReason = 1;
                            }
                            // The numeric error code reaches the results only when
                            // ERROR_CODE_IN_RESULTS is on and the throwable is an AdLoadException
                            // with non-null error info; otherwise it stays null.
                            if (((Boolean) FlagSource.getInstance().read(AdFlags.ERROR_CODE_IN_RESULTS)).booleanValue() && (throwable instanceof AdLoadException)) {
                                AdErrorInfo errorInfo = ((AdLoadException) throwable).getErrorInfo();
                                if (errorInfo != null) {
                                    errorCode = errorInfo.code;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The recording, logging, results and listener steps below run as one block under the
        // tracker's monitor.
        synchronized (this.tracker) {
            if (AdLoadTracker.shouldRecord(this.tracker)) {
                AdLoadTracker.getRecorder(this.tracker).record(this.adUnit, this.request, errorReason, throwable instanceof AdLoadException ? (AdLoadException) throwable : null, elapsedTime);
            }
            if (((Boolean) FlagSource.getInstance().read(AdFlags.LOG_REQUEST_EVENTS)).booleanValue()) {
                // Runs even when the tracker is already finished, like the recording step above.
                AdLoadTracker.getEventLogger(this.tracker).log(this.requestBuilder.create(this.adSize, this.request, this.request.extras));
            }
            // Once the tracker is finished, results and listener are left untouched.
            if (!AdLoadTracker.isFinished(this.tracker)) {
                AdLoadTracker.getResults(this.tracker).put(this.request, new AdapterResult(this.adUnitId, this.request.adapterName, errorReason, elapsedTime, errorCode));
                AdErrorInfo finalError = ErrorMapper.toErrorInfo(throwable);
                int finalErrorCode = finalError.code;
                // An error mapped to code 3 or 0 whose cause comes from any domain other than the
                // ads one is rewrapped as an AdLoadException with code 13 around that cause. For
                // example, code 3 with such a cause reaches the listener as the mapping of code
                // 13.
                if ((finalErrorCode == 3 || finalErrorCode == 0) && finalError.cause != null) {
                    if (!finalError.cause.domain.equals("com.google.android.gms.ads")) {
                        finalError = ErrorMapper.toErrorInfo(new AdLoadException(13, finalError.cause));
                    }
                }
                AdLoadTracker.getListener(this.tracker).onAdapterFailed(this.request, elapsedTime, finalError);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Measured outside the lock, as in onFailure.
        long elapsedTime = AdLoadTracker.getClock(this.tracker).currentTime() - this.startTime;
        synchronized (this.tracker) {
            if (AdLoadTracker.shouldRecord(this.tracker)) {
                AdLoadTracker.getRecorder(this.tracker).record(this.adUnit, this.request, 0, null, elapsedTime);
            }
            if (!AdLoadTracker.isFinished(this.tracker)) {
                // If a result for this request already exists, only its latency is overwritten and
                // its earlier reason and error code are kept. Otherwise a new result with reason 0
                // and no error code is stored.
                if (AdLoadTracker.hasResult(this.tracker, this.request)) {
                    ((AdapterResult) AdLoadTracker.getResults(this.tracker).get(this.request)).latencyMillis = elapsedTime;
                } else {
                    AdLoadTracker.getResults(this.tracker).put(this.request, new AdapterResult(this.adUnitId, this.request.adapterName, 0, elapsedTime, null));
                }
                AdLoadTracker.getListener(this.tracker).onAdapterLoaded(this.request, elapsedTime, null);
            }
        }
    }
}
