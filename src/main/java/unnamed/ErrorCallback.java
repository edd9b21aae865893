/*
 * Callback that receives any Exception through onError and returns nothing.
 */
package unnamed;

public interface ErrorCallback {
  void onError(Exception e);
}
