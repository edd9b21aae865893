/*
 * Resumes a coroutine continuation with a result by one of three routes: handing it to its
 * dispatcher, queueing it on the thread's event loop, or running it inline. resumeDispatched sends
 * DispatchedContinuation instances down these routes and calls resumeWith directly on anything
 * else. dispatchSafely and isDispatchNeeded wrap the dispatcher calls, so a failure inside the
 * dispatcher surfaces as a DispatchException.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;

public abstract class ContinuationDispatch {
    public static final Symbol UNDEFINED_SYMBOL = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_SYMBOL = new Symbol("REUSABLE_CLAIMED");

    public static final void resumeDispatched(ContinuationHandle continuation, Object obj) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            CoroutineDispatcher coroutineDispatcher = dispatchedContinuation.d_2;
            ContinuationHandle continuation2 = dispatchedContinuation.e;
            Throwable b = Result.b(obj);
            UndispatchedCoroutine undispatchedCoroutine = null;
            // A failed result, signalled by Result.b returning a throwable, is stored as
            // CompletedExceptionally; a successful one is stored unchanged.
            Object completedExceptionally = b == null ? obj : new CompletedExceptionally(b, false, 2, null);
            if (isDispatchNeeded(coroutineDispatcher, continuation2.getContext())) {
                // f and c are written before the continuation is handed over as a Runnable, so
                // they are already set when it runs. A DispatchException from dispatchSafely is
                // not caught here and reaches the caller.
                dispatchedContinuation.f = completedExceptionally;
                dispatchedContinuation.c = 1;
                dispatchSafely(coroutineDispatcher, continuation2.getContext(), dispatchedContinuation);
                return;
            }
            ThreadLocalEventLoop.a.getClass();
            EventLoop eventLoop = ThreadLocalEventLoop.a();
            // At or above 1L << 32 the continuation is queued on the event loop through H instead
            // of being run inline, with f and c set the same way as for dispatch.
            if (eventLoop.c >= 4294967296L) {
                dispatchedContinuation.f = completedExceptionally;
                dispatchedContinuation.c = 1;
                eventLoop.H(dispatchedContinuation);
                return;
            }
            // Resume directly on the current thread's event loop
            eventLoop.J(true);
            // Every exit after J(true) reaches F(true), either at the end or just before the
            // rethrow in the inner catch, so the two calls stay paired.
            try {
                CoroutineJob coroutineJob = (CoroutineJob) continuation2.getContext().get(CoroutineJob.Key);
                // A missing job counts as active. A cancelled job resumes the continuation with a
                // failure built from its cancellation exception instead of the given result.
                if (coroutineJob == null || coroutineJob.isActive()) {
                    Object obj3 = dispatchedContinuation.g;
                    CoroutineContextMap context = continuation2.getContext();
                    Object c2 = kotlinx.coroutines.internal.d.c(context, obj3);
                    // An UndispatchedCoroutine is looked up only when the context update returns
                    // something other than the d.a marker; otherwise it stays null.
                    if (c2 != kotlinx.coroutines.internal.d.a) {
                        undispatchedCoroutine = kotlinx.coroutines.b.c(continuation2, context, c2);
                    }
                    try {
                        continuation2.resumeWith(obj);
                        Unit unit = Unit.a;
                    } finally {
                        // The context is restored in finally so that it still happens when
                        // resumeWith throws. It is skipped only when an undispatched coroutine was
                        // found and its z0() returns false.
                        if (undispatchedCoroutine == null || undispatchedCoroutine.z0()) {
                            kotlinx.coroutines.internal.d.a(context, c2);
                        }
                    }
                } else {
                    Throwable cancellationException = coroutineJob.getCancellationException();
                    dispatchedContinuation.resumeWith(kotlin.b.a(cancellationException));
                }
                // S() is called repeatedly until it returns false, before the loop is released.
                do {
                } while (eventLoop.S());
            } catch (Throwable th) {
                // Throwables from the resume or from the loop are passed to g on the continuation
                // instead of propagating. Only a throwable thrown by g itself escapes.
                try {
                    dispatchedContinuation.g(th);
                } catch (Throwable th2) {
                    eventLoop.F(true);
                    throw th2;
                }
            }
            eventLoop.F(true);
            return;
        }
        continuation.resumeWith(obj);
    }

    /**
     * Any throwable from the dispatcher is rethrown as a DispatchException carrying the dispatcher
     * and the context, so callers can tell dispatcher failures apart from failures in the resumed
     * code.
     */
    public static final void dispatchSafely(CoroutineDispatcher coroutineDispatcher, CoroutineContextMap coroutineContext, Runnable runnable) {
        try {
            coroutineDispatcher.f(coroutineContext, runnable);
        } catch (Throwable th) {
            throw new DispatchException(th, coroutineDispatcher, coroutineContext);
        }
    }

    /**
     * Same wrapping as dispatchSafely, applied to the check that chooses between dispatching and
     * resuming inline.
     */
    public static final boolean isDispatchNeeded(CoroutineDispatcher coroutineDispatcher, CoroutineContextMap coroutineContext) {
        try {
            return coroutineDispatcher.l(coroutineContext);
        } catch (Throwable th) {
            throw new DispatchException(th, coroutineDispatcher, coroutineContext);
        }
    }
}
