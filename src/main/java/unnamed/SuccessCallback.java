/*
 * Callback whose onSuccess method receives a ThreadTimingStats object.
 */
package unnamed;

public interface SuccessCallback {
  void onSuccess(ThreadTimingStats threadTimingStats);
}
