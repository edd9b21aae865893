/*
 * Callback that receives each ValueAnimator update together with a View.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimationUpdateListener {
    void onAnimationUpdate(ValueAnimator animator, View view);
}
