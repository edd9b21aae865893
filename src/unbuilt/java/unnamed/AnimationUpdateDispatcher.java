/*
 * Animator update listener that applies each frame to one of four kinds of target, chosen by a
 * case id. Id 0 updates a DeterminateDrawable, 1 sets a DrawerLayout scrim color computed from the
 * animated fraction, 2 passes the animated corner radii to a ClippableRoundedCornerLayout, and any
 * other id calls update on a ViewAnimationTarget. The target's runtime type must match its id, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int caseId;

    /**
     * Always takes the default branch; the view argument is not stored.
     */
    public AnimationUpdateDispatcher(ViewAnimationTarget animationTarget, View view) {
        this.caseId = 3;
        this.target = animationTarget;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DeterminateDrawable determinateDrawable;
        int i = this.caseId;
        Object owner = this.target;
        switch (i) {
            case 0:
                determinateDrawable = (DeterminateDrawable) owner;
                // Uses the fraction of the animator that the drawable itself holds, not that of
                // the valueAnimator passed in.
                determinateDrawable.p.e = determinateDrawable.u.getInterpolation(determinateDrawable.t.getAnimatedFraction());
                break;
            case 1:
                ((DrawerLayout) owner).setScrimColor(ColorUtils.e(-1728053248, AnimationUtils.c(DrawerLayoutUtils.a, valueAnimator.getAnimatedFraction(), 0)));
                break;
            case 2:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) owner;
                // The animated value must be a float array; any other type throws
                // ClassCastException.
                float[] cornerRadii = (float[]) valueAnimator.getAnimatedValue();
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), cornerRadii);
                break;
            default:
                ((ViewAnimationTarget) owner).update();
                break;
        }
    }

    /**
     * General constructor; the caller must pair obj with the type that case i expects.
     */
    public AnimationUpdateDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
