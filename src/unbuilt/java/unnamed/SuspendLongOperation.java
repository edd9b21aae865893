/*
 * Two operations, each taking a long value and a continuation and returning Object.
 */
package unnamed;

public interface SuspendLongOperation {
    Object handle(long value, CoroutineContinuation continuation);

    Object process(long value, CoroutineContinuation continuation);
}
