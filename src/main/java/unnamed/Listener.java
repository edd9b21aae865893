/*
 * Two-method callback: one receives an untyped result, the other signals cancellation.
 */
package unnamed;

public interface Listener {
    void onResult(Object result);

    void onCancel();
}
