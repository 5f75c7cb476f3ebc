/*
 * Fans media load events out to registered listeners. Each listener is paired with a Handler.
 * Every dispatch method walks the list and, for each pair, hands HandlerUtils.postOrRun a dispatch
 * object that carries this dispatcher, that pair's listener and the event arguments. The
 * dispatcher also carries a window index and a period id. withParameters makes a new dispatcher
 * with different values but the same listener list, so listeners added or removed through any of
 * these dispatchers are seen by all of them.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher {
    /**
     * CopyOnWriteArrayList iterators walk a snapshot, so listeners added or removed during a
     * dispatch do not affect that loop. This also lets removeEventListener remove entries while
     * iterating without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<ListenerAndHandler> listeners;
    public final PeriodId mediaPeriodId;
    public final int windowIndex;

    public ListenerDispatcher() {
        // A dispatcher built this way starts with an empty list, window index 0 and a null period
        // id.
        this(new CopyOnWriteArrayList(), 0, null);
    }

    public final void addEventListener(Handler handler, MediaEventListener eventListener) {
        listeners.add(new ListenerAndHandler(handler, eventListener));
    }

    public final void dispatchMediaChanged(MediaLoadDetails mediaLoadData) {
        Iterator<ListenerAndHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler next = it.next();
            HandlerUtils.postOrRun(next.handler, new MediaChangedDispatch(this, next.listener, mediaLoadData));
        }
    }

    public final void dispatchLoadCompleted(LoadEventDetails loadEventInfo, MediaLoadDetails mediaLoadData) {
        Iterator<ListenerAndHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler next = it.next();
            HandlerUtils.postOrRun(next.handler, new LoadCompletedDispatch(this, next.listener, loadEventInfo, mediaLoadData));
        }
    }

    public final void dispatchLoadStarted(LoadEventDetails loadEventInfo, MediaLoadDetails mediaLoadData) {
        Iterator<ListenerAndHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler next = it.next();
            HandlerUtils.postOrRun(next.handler, new LoadStartedDispatch(this, next.listener, loadEventInfo, mediaLoadData));
        }
    }

    public final void dispatchLoadError(LoadEventDetails loadEventInfo, MediaLoadDetails mediaLoadData, IOException error, boolean wasCanceled) {
        Iterator<ListenerAndHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler next = it.next();
            HandlerUtils.postOrRun(next.handler, new LoadErrorDispatch(this, next.listener, loadEventInfo, mediaLoadData, error, wasCanceled));
        }
    }

    public final void dispatchLoadCanceled(LoadEventDetails loadEventInfo, MediaLoadDetails mediaLoadData) {
        Iterator<ListenerAndHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler next = it.next();
            HandlerUtils.postOrRun(next.handler, new LoadCanceledDispatch(this, next.listener, loadEventInfo, mediaLoadData));
        }
    }

    public final void removeEventListener(MediaEventListener eventListener) {
        Iterator<ListenerAndHandler> it = listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler next = it.next();
            // Listeners are matched by reference, not by equals. Each pair in the snapshot that
            // holds the listener is removed, so a listener registered with two handlers loses
            // both.
            if (next.listener == eventListener) {
                listeners.remove(next);
            }
        }
    }

    /**
     * The list is passed by reference rather than copied, so the returned dispatcher and this one
     * share their registrations.
     */
    public final ListenerDispatcher withParameters(int windowIndex, PeriodId mediaPeriodId) {
        return new ListenerDispatcher(listeners, windowIndex, mediaPeriodId);
    }

    public ListenerDispatcher(CopyOnWriteArrayList<ListenerAndHandler> listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
