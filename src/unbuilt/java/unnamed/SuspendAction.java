/*
 * Callback that takes a boolean and a continuation and returns an untyped result.
 */
package unnamed;

public interface SuspendAction {
    Object invoke(boolean suspended, CoroutineContinuation continuation);
}
