/*
 * Lifecycle observer extension that adds one onResume callback.
 */
package unnamed;

public interface Resumable extends LifecycleObserver2 {
    void onResume();
}
