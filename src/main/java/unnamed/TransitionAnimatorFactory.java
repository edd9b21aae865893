/*
 * Creates the Animator for a view that enters or leaves, given the scene root that contains it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface TransitionAnimatorFactory
{

	public abstract Animator createEnterAnimator(ViewGroup sceneRoot, View view);

	public abstract Animator createExitAnimator(ViewGroup sceneRoot, View view);
}
