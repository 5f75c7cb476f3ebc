/*
 * Keeps a list of handler and listener pairs, plus a window index and media period id for events.
 * withMediaPeriod returns a dispatcher that shares the same list object, so listeners added or
 * removed through any copy are seen by all of them. The default constructor starts with an empty
 * list, window 0 and a null period.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final CopyOnWriteArrayList<HandlerListener> listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public EventDispatcher() {
        this(new CopyOnWriteArrayList<>(), 0, null);
    }

    public EventDispatcher(CopyOnWriteArrayList<HandlerListener> listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final EventDispatcher withMediaPeriod(int windowIndex, PeriodId mediaPeriodId) {
        return new EventDispatcher(this.listeners, windowIndex, mediaPeriodId);
    }

    public final void addEventListener(Handler handler, SessionEventListener listener) {
        this.listeners.add(new HandlerListener(handler, listener));
    }

    public final void removeEventListener(SessionEventListener listener) {
        // The copy-on-write list's iterator walks a snapshot, so removing inside the loop cannot
        // throw ConcurrentModificationException.
        Iterator<HandlerListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerListener next = it.next();
            // Identity comparison: every pair holding this exact listener instance is removed, and
            // equal but distinct listeners stay.
            if (next.listener == listener) {
                this.listeners.remove(next);
            }
        }
    }
}
