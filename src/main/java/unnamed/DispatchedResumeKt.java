/*
 * Resumes a coroutine continuation with a result by one of four routes: direct resumption,
 * dispatch through the continuation's dispatcher, queueing on an unconfined event loop that is
 * already running, or running in place on the current thread's event loop. The in-place route
 * first checks the Job for cancellation. It then swaps the thread context around the resume and
 * finally drains any queued unconfined tasks.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DispatchedResumeKt {
    /**
     * Sentinel objects identified by their names; only the undefined one has a getter here.
     */
    public static final Placeholder2 undefinedMarker = new Placeholder2("UNDEFINED");
    public static final Placeholder2 reusableClaimedMarker = new Placeholder2("REUSABLE_CLAIMED");

    public static final Placeholder2 getUndefinedMarker() {
        return undefinedMarker;
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, onCancellation was omitted and becomes
     * null. The marker argument is not read.
     */
    public static void resumeCancellableWith$default(Continuation continuation, Object result, Function1 onCancellation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onCancellation = null;
        }
        resumeCancellableWith(continuation, result, onCancellation);
    }

    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result, Function1<? super Throwable, Unit> onCancellation) {
        boolean cancelled;
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        // The state bundles the result with the cancellation callback, so a later dispatched run
        // sees both.
        Object state = CompletionState.toState(result, onCancellation);
        // When the dispatcher wants to run the work elsewhere, the state and resume mode are
        // stored on the continuation before it is handed to dispatch.
        if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
            dispatchedContinuation._state = state;
            dispatchedContinuation.resumeMode = 1;
            dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
            return;
        }
        EventLoopHolder.assertionsEnabled();
        EventLoop eventLoop = ThreadLocalEventLoopHolder.INSTANCE.getEventLoop();
        // If an unconfined loop is already running on this thread, the continuation is queued
        // there instead of resuming nested inside it.
        if (eventLoop.isUnconfinedLoopActive()) {
            dispatchedContinuation._state = state;
            dispatchedContinuation.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatchedContinuation);
            return;
        }
        // Marks the loop as in unconfined use; the finally block undoes this on every exit path.
        eventLoop.incrementUseCount(true);
        try {
            Job job = dispatchedContinuation.getContext().get(Job.Key);
            // If the Job is inactive, the stored state is told of the cancellation. The
            // continuation then resumes with a CancellationException failure instead of the
            // result.
            if (job != null && !job.isActive()) {
                CancellationException cancellationException = job.getCancellationException();
                dispatchedContinuation.cancelCompletedResult(state, cancellationException);
                dispatchedContinuation.resumeWith(Result.wrap(ResultFailure.createFailure(cancellationException)));
                cancelled = true;
            } else {
                cancelled = false;
            }
            if (!cancelled) {
                Continuation<T> innerContinuation = dispatchedContinuation.continuation;
                Object countOrElement = dispatchedContinuation.countOrElement;
                CoroutineContext context = innerContinuation.getContext();
                // Installs the coroutine's thread-context elements for the resume. The finally
                // block restores them unless the undispatched marker reports that they must not be
                // cleared yet.
                Object oldValue = ThreadContext.updateThreadContext(context, countOrElement);
                UndispatchedMarker undispatchedMarker = oldValue != ThreadContext.NO_THREAD_ELEMENTS ? UndispatchedContextKt.updateUndispatchedCompletion(innerContinuation, context, oldValue) : null;
                try {
                    dispatchedContinuation.continuation.resumeWith(result);
                } finally {
                    if (undispatchedMarker == null || undispatchedMarker.clearThreadContext()) {
                        ThreadContext.restoreThreadContext(context, oldValue);
                    }
                }
            }
            // Runs queued unconfined tasks until none remain.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            // Any throwable, including one from the resume itself, goes to handleFatalException.
            dispatchedContinuation.handleFatalException(th, null);
        } finally {
            eventLoop.decrementUseCount(true);
        }
    }
}
