package unnamed;

/**
 * Provides video lifecycle callbacks.
 */
public interface VideoLifecycleProvider {
  /** Returns the {@link VideoEventListener}. */
  VideoEventListener getVideoLifecycleCallbacks();
}
