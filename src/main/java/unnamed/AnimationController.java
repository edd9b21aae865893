/*
 * Contract for an animation that can build its animators or a whole AnimatorSet, be enabled or
 * reversed, and be started or cancelled.
 */
package unnamed;

import android.animation.AnimatorSet;

import java.util.List;

public interface AnimationController {
  void cancel();

  List createAnimators(boolean yes);

  AnimatorSet createAnimatorSet(boolean yes);

  void setEnabled(boolean enabled);

  void setReversed(boolean reversed);

  void start();
}
