/*
 * Receives a finished DynamicAnimation with its canceled flag and a float value.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

public interface AnimationEndListener {
    void onAnimationComplete(DynamicAnimation animation, boolean canceled, float value);
}
