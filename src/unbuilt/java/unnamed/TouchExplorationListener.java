/*
 * Reacts to accessibility touch-exploration changes for a view whose CoordinatorLayout behavior
 * hides it on scroll. Mode 0 treats the behavior as HideBottomViewOnScrollBehavior and any other
 * mode as HideViewOnScrollBehavior. In both cases, only a change to enabled can trigger the
 * behavior's call on the view; a change to disabled does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener
implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int mode;

    public final CoordinatorLayout.Behavior behavior;

    public final View view;

    public TouchExplorationListener(final CoordinatorLayout.Behavior behavior, final View view, final int mode) {

        this.mode = mode;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean enabled) {

        final int mode = this.mode;
        final View view = this.view;
        final CoordinatorLayout.Behavior behavior = this.behavior;

        switch (mode) {
            case 0: {
                // The cast runs on every callback, so a behavior that does not match the mode
                // throws ClassCastException even when exploration is being disabled.
                final HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                int ignored = HideBottomViewOnScrollBehavior.o;

                if (enabled == true && hideBottomViewOnScrollBehavior.j == 1) {
                    hideBottomViewOnScrollBehavior.w(view);
                    return;
                }
                return;
            }
            default: {
                final HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;

                // Unlike mode 0, this path also requires the behavior's d flag before calling x.
                if (hideViewOnScrollBehavior.d == true && enabled == true && hideViewOnScrollBehavior.k == 1) {
                    hideViewOnScrollBehavior.x(view);
                    return;
                }
            }
        }
    }
}
