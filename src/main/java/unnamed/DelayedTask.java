/*
 * Base for one-shot work posted with a delay to a Handler on the host's main looper. schedule
 * cancels any pending post, stamps scheduledTime from the host clock, then posts the runnable.
 * cancel zeroes the stamp and removes the post, so isScheduled treats any nonzero stamp as
 * pending. A single static Handler is shared by every instance and is created the first time one
 * is needed.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
    public final ServiceHost analytics;
    public final Runnable runnable;
    public volatile long scheduledTime;
    public static volatile Handler handler;

    public DelayedTask(ServiceHost host) {
        Checks.checkNotNull(host);
        analytics = host;
        runnable = new DelayedTaskRunnable(this, host);
    }

    /**
     * Zeroes the stamp so isScheduled reports false; any post already queued is left in place.
     */
    public static void resetScheduledTime(DelayedTask task, long time) {
        task.scheduledTime = 0L;
    }

    public abstract void run();

    public final void cancel() {
        scheduledTime = 0L;
        getHandler().removeCallbacks(runnable);
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay leaves the task cancelled and posts nothing.
        if (delayMillis >= 0) {
            scheduledTime = analytics.getClock().currentTimeMillis();
            if (getHandler().postDelayed(runnable, delayMillis)) {
                return;
            }
            analytics.getLogger().getChannel().log("Failed to schedule delayed post. time", delayMillis);
        }
    }

    public final boolean isScheduled() {
        return scheduledTime != 0;
    }

    public final Handler getHandler() {
        Handler result;
        // Double-checked creation on the volatile static field: the fast path is a single read,
        // and the lock only guards first creation.
        Handler cached = handler;
        if (cached != null) {
            return cached;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new MainHandler(analytics.getContext().getMainLooper());
            }
            result = handler;
        }
        return result;
    }
}
