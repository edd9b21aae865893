/*
 * Scroll listener that, on each scroll change, passes its stored anchor, popup, tag, window layout
 * parameters, gravity, helper and window manager to the static we1.a. All seven values are fixed
 * at construction, so repeated scrolls hand the same objects to that call every time.
 */
package unnamed;

import ads_mobile_sdk.ft0;
import ads_mobile_sdk.we1;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollRepositionListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * The FrameLayout from the constructor is kept as a plain View, which is all that the call
     * below requires.
     */
    public final View anchor;
    public final ft0 popup;
    public final String tag;
    public final WindowManager.LayoutParams layoutParams;
    public final int gravity;
    public final we1 helper;
    public final WindowManager windowManager;

    public ScrollRepositionListener(FrameLayout frameLayout, ft0 popup, String tag, WindowManager.LayoutParams layoutParams, int gravity, we1 helper, WindowManager windowManager) {
        this.anchor = frameLayout;
        this.popup = popup;
        this.tag = tag;
        this.layoutParams = layoutParams;
        this.gravity = gravity;
        this.helper = helper;
        this.windowManager = windowManager;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        we1 helper = this.helper;
        WindowManager windowManager = this.windowManager;
        // The helper instance is also passed as an argument to the static method on its own class,
        // next to the window manager.
        we1.a(this.anchor, this.popup, this.tag, this.layoutParams, this.gravity, helper, windowManager);
    }
}
