/*
 * Starts a coroutine body by intercepting its continuation and resuming it with Unit through
 * ContinuationDispatch. If that throws, the error is unwrapped from any DispatchException,
 * reported to the given AbstractCoroutine as a failed result, and then rethrown unchecked. The two
 * entry points differ only in where the continuation comes from: one receives it ready-made, and
 * the other builds it with IntrinsicsKt.a from a binary operation and both coroutines.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.DispatchException;

public abstract class CoroutineStarter {
    public static final void startCoroutine(CoroutineContinuation continuation, AbstractCoroutine abstractCoroutine) {
        try {
            try {
                CoroutineContinuation intercepted = IntrinsicsKt.b(continuation);
                int resultMarker = Result.b;
                ContinuationDispatch.resumeDispatched(intercepted, Unit.a);
                return;
            } catch (Throwable th) {
                Throwable cause = th;
                // A dispatch failure arrives wrapped, and field a holds its cause; that cause both
                // fails the coroutine and propagates.
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).a;
                }
                int resultMarker = Result.b;
                // The coroutine is completed with the failure before the rethrow, so it is not
                // left unresumed when starting fails.
                abstractCoroutine.resumeWith(kotlin.b.a(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void startCoroutineUndispatched(BinaryOperation2 binaryOperation2, AbstractCoroutine abstractCoroutine, AbstractCoroutine abstractCoroutine2) {
        try {
            try {
                CoroutineContinuation intercepted = IntrinsicsKt.b(IntrinsicsKt.a(binaryOperation2, abstractCoroutine, abstractCoroutine2));
                int resultMarker = Result.b;
                ContinuationDispatch.resumeDispatched(intercepted, Unit.a);
                return;
            } catch (Throwable th) {
                Throwable cause = th;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).a;
                }
                int resultMarker = Result.b;
                // Only the second coroutine is told of the failure; the first one is used only to
                // build the continuation.
                abstractCoroutine2.resumeWith(kotlin.b.a(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through unchanged. The
        // RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
