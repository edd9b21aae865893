/*
 * Drives a SymPadView's scale animation: start sets the view's animating flag, cancel or end
 * clears it, and each update pushes the animated value into the view as its scale and asks the
 * container to draw a new frame.
 */
package tw.torrevex.view;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorListener implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {

    private SymPadViewContainer symPadViewContainer;
    private SymPadView symPadView;

    /**
     * Both arguments are typed Object and cast here, so anything other than a SymPadViewContainer
     * and a SymPadView fails with ClassCastException at construction.
     */
    public AnimatorListener(Object symPadViewContainer, Object symPadView) {
        this.symPadViewContainer = (SymPadViewContainer) symPadViewContainer;
        this.symPadView = (SymPadView) symPadView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        symPadView.setAnimating(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        symPadView.setAnimating(false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Don't care
    }

    @Override
    public void onAnimationStart(Animator animation) {
        symPadView.setAnimating(true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
        // type fails this cast.
        symPadView.setAnimatingScale((Float) animation.getAnimatedValue());
        symPadViewContainer.drawFrame();
    }

}
