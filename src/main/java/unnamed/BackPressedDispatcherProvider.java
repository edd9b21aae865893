package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/** Provides an {@link OnBackPressedDispatcher}. */
public interface BackPressedDispatcherProvider extends LifecycleProvider {

  /**
   * Returns the {@link OnBackPressedDispatcher} of this component.
   *
   * @return An instance of {@link OnBackPressedDispatcher}.
   */
  OnBackPressedDispatcher getOnBackPressedDispatcher();

}
