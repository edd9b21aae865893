/*
 * Runnable that smooth-scrolls a ScrollView either back to its top or to a point measured from its
 * WebView's top, using values captured at construction.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ScrollView;

public final class ScrollToWebViewRunnable implements Runnable {
    public final float density;
    public final float progress;
    public final ScrollView scrollView;
    public final WebView webView;

    public ScrollToWebViewRunnable(float progress, ScrollView scrollView, WebView webView, float density) {
        this.progress = progress;
        this.scrollView = scrollView;
        this.webView = webView;
        this.density = density;
    }

    @Override
    public final void run() {
        float f = this.progress;
        ScrollView scrollView = this.scrollView;
        // Any progress below 1, including 0 and negatives, returns to the top without measuring
        // either view.
        if (f < 1.0f) {
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        int[] webViewLocation = new int[2];
        this.webView.getLocationOnScreen(webViewLocation);
        int[] scrollViewLocation = new int[2];
        scrollView.getLocationOnScreen(scrollViewLocation);
        // The screen positions give the web view's distance below the scroll view's top. Adding
        // the current scroll turns that distance into a content offset.
        int offset = webViewLocation[1] - scrollViewLocation[1];
        int scrollY = scrollView.getScrollY() + offset;
        float density = this.density;
        // Example: density 2, progress 10, web view 400 px lower, scroll 300 gives 700 + 20 - 48 =
        // 672. Each product is truncated to int separately.
        scrollView.smoothScrollTo(0, scrollY + (int) (f * density) - (int) (24.0f * density));
    }
}
