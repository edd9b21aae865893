/*
 * On every scroll change, measures the view's globally visible rectangle and hands it to the
 * owning DualTypedSource through tryResume.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DualTypedSource owner;
    public final View view;

    public ScrollListener(DualTypedSource owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        // A new Rect is made on each call, so a rectangle already passed to the owner is never
        // overwritten by a later scroll.
        Rect scrollRect = new Rect();
        view.getGlobalVisibleRect(scrollRect);
        owner.tryResume(scrollRect);
    }
}
