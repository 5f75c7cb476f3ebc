/*
 * Future whose result comes from a callback-driven start operation, while scheduling queries go to
 * the scheduled future that this operation returns. The constructor hands a callback to the
 * starter, and that callback completes this future with a value or a failure. The getDelay,
 * compareTo and cancellation methods delegate to the returned scheduled future.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("RestrictedApi")
public class ResolvableScheduledFuture<V> extends AbstractSettableFuture<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public ResolvableScheduledFuture(Starter<V> starter) {
        this.delegate = starter.start(new ResultCallback<V>() {
            @Override
            public void onFailure(Throwable t) {
                ResolvableScheduledFuture.setException(ResolvableScheduledFuture.this, t);
            }

            @Override
            public void set(V v) {
                ResolvableScheduledFuture.setValue(ResolvableScheduledFuture.this, v);
            }
        });
    }

    public static boolean setValue(ResolvableScheduledFuture future, Object value) {
        return future.setResult(value);
    }

    public static boolean setException(ResolvableScheduledFuture future, Throwable t) {
        return future.setFailure(t);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return this.delegate.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed o) {
        return this.delegate.compareTo(o);
    }

    @Override
    public void cancelFuture() {
        // Cancellation is forwarded to the scheduled task, which is interrupted only when this
        // future was cancelled with interruption.
        this.delegate.cancel(wasInterrupted());
    }

    public interface ResultCallback<T> {
        void onFailure(Throwable th);

        void set(T t);
    }

    public interface Starter<T> {
        ScheduledFuture<?> start(ResultCallback<T> resultCallback);
    }
}
