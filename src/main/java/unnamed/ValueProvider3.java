/*
 * Supplies a CallbackFuture through its single method getValue.
 */
package unnamed;

public interface ValueProvider3 {
    CallbackFuture getValue();
}
