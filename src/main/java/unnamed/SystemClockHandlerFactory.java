/*
 * Clock that reads the elapsed-realtime counter, which includes deep sleep, and creates Handlers
 * on a given Looper wrapped in MainHandlerWrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class SystemClockHandlerFactory implements Clock
{
    @Override
    public final long elapsedMillis()
    {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final HandlerWrapper createHandler(Looper looper, Handler.Callback callback)
    {
        return new MainHandlerWrapper(new Handler(looper, callback));
    }
}
