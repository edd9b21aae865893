/*
 * A View layout-change listener whose kind fixes both the type of its target and the reaction.
 * Kind 0 posts a DispatchRunnable2 for a CarouselLayoutManager when the view's size changes. Kind
 * 1 lays out a NavigationBarItemView's badge and sizes its indicatorView to the content plus
 * margins. Any other kind sends the view's global visible rectangle to a DualTypedSource whenever
 * an edge moves. Each onLayoutChange call runs exactly one branch and then returns.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * The kind must match the runtime type of target, because each branch casts target directly; a
     * mismatched pair throws ClassCastException on the first layout change.
     */
    public final int kind;
    public final Object target;
    
    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                // Only a change in width or height triggers the post. A pure move does not: bounds
                // 0..100 moving to 50..150 keep width 100 and are skipped. Posting defers the work
                // until after the current layout pass.
                if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                    view.post(new DispatchRunnable2(layoutManager, 1));
                }
                return;
            }
            case 1: {
                NavigationBarItemView itemView = (NavigationBarItemView) target;
                View indicatorView = itemView.r;
                View badgeAnchor = itemView.t;
                // A visibility of 0 is View.VISIBLE. The badge takes the anchor's drawing
                // rectangle only when the anchor is visible and a0 is non-null, and is then
                // attached to the anchor.
                if (badgeAnchor.getVisibility() == 0 && itemView.a0 != null) {
                    Rect rect = new Rect();
                    badgeAnchor.getDrawingRect(rect);
                    BadgeDrawable badgeDrawable = itemView.a0;
                    badgeDrawable.setBounds(rect);
                    badgeDrawable.l(badgeAnchor, null);
                }
                FrameLayout.LayoutParams layoutParamsOfView = (FrameLayout.LayoutParams) itemView.q.getLayoutParams();
                // The new size plus the margins of q's layout params. For example, width 80 with
                // left and right margins of 4 each gives 88.
                int measuredWidth = right - left + layoutParamsOfView.rightMargin + layoutParamsOfView.leftMargin;
                int measuredHeight = bottom - top + layoutParamsOfView.topMargin + layoutParamsOfView.bottomMargin;
                // Indicator resizing runs only when b0 is 1 and S is -2, which is the value of
                // LayoutParams.WRAP_CONTENT.
                boolean measuredDifferentHeight = itemView.b0 == 1 && itemView.S == -2;
                if (measuredDifferentHeight) {
                    FrameLayout.LayoutParams activeItemLayoutParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
                    boolean needsLayoutUpdate = false;
                    if (itemView.S == -2 && indicatorView.getMeasuredWidth() != measuredWidth) {
                        // The width is at least measuredWidth and is otherwise widened to min(Q,
                        // item width minus 2*V). For example, measuredWidth 88, Q 120, item width
                        // 200 and V 20 give max(88, min(120, 160)) = 120.
                        activeItemLayoutParams.width = Math.max(measuredWidth, Math.min(itemView.Q, itemView.getMeasuredWidth() - itemView.V * 2));
                        needsLayoutUpdate = true;
                    }
                    // The height only grows here. It is raised to measuredHeight when the
                    // indicator is shorter, and a taller indicator is left as it is.
                    if (indicatorView.getMeasuredHeight() < measuredHeight) {
                        activeItemLayoutParams.height = measuredHeight;
                        needsLayoutUpdate = true;
                    }
                    // setLayoutParams is called at most once for both changes, so one layout
                    // request covers the width and the height together.
                    if (needsLayoutUpdate) {
                        indicatorView.setLayoutParams(activeItemLayoutParams);
                    }
                }
                return;
            }
            default: {
                DualTypedSource source = (DualTypedSource) target;
                // Any edge change, including a move that keeps the same size, reports the
                // rectangle, because on-screen position matters here and not just size.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    Rect displayFrame = new Rect();
                    // The rectangle is filled in global coordinates, and only the visible part of
                    // the view is counted.
                    view.getGlobalVisibleRect(displayFrame);
                    source.tryResume(displayFrame);
                }
                return;
            }
        }
    }
}
