/*
 * Resumes a continuation with the outcome held by a completed cancellable continuation. The
 * outcome comes from that continuation's state, either as a failure or as a value. If useStrategy
 * is false, the given continuation is resumed directly. If it is true, the continuation is treated
 * as a dispatched continuation and its delegate is resumed inside a context update that a finally
 * block undoes.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * Utility for resuming completed continuations with the appropriate dispatch strategy.
 */
public abstract class ContinuationResumer {

    public static void resume(CancellableContinuationImpl completedCont, Continuation cont, boolean useStrategy) {
        // The state is read once, and both the throwable check and the value come from that same
        // snapshot.
        Object state = completedCont.t();
        Throwable throwable = completedCont.e(state);
        // A non-null throwable from e is wrapped in Result.Failure; otherwise the value from f is
        // passed on unwrapped.
        Object result = throwable != null
                ? new Result.Failure(throwable)
                : completedCont.f(state);

        if (useStrategy) {
            // When useStrategy is true, cont must be a DispatchedContinuation, or a
            // ClassCastException is thrown.
            DispatchedContinuation dispatchedCont = (DispatchedContinuation) cont;
            Object savedStrategy = dispatchedCont.g;
            Continuation delegate = dispatchedCont.e;
            CoroutineContext context = delegate.getContext();
            // The returned old value is kept so that the finally block can hand it back. An
            // undispatched coroutine is looked up only when the old value differs from the marker
            // a.
            Object oldValue = kotlinx.coroutines.internal.d.c(context, savedStrategy);
            UndispatchedCoroutine undispatchedCoroutine =
                    oldValue != kotlinx.coroutines.internal.d.a
                            ? kotlinx.coroutines.b.c(delegate, context, oldValue)
                            : null;
            try {
                delegate.resumeWith(result);
                Unit unit = Unit.a;
            } finally {
                // Restoration runs when there is no undispatched coroutine, or when z0 returns
                // true, even if resumeWith throws.
                if (undispatchedCoroutine == null || undispatchedCoroutine.z0()) {
                    kotlinx.coroutines.internal.d.a(context, oldValue);
                }
            }
        } else {
            cont.resumeWith(result);
        }
    }
}
