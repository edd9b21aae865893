/*
 * Extends CallbackBase with one failure callback that receives a Throwable.
 */
package unnamed;

public interface ErrorListener extends CallbackBase {
    void onFailure(Throwable th);
}
