/*
 * Bridges page script to native scrolling: each scrollToY call posts a runnable that scrolls the
 * ScrollView to the given CSS offset.
 */
package tw.torrevex.billing

import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ScrollView
import unnamed.ScrollToWebViewRunnable

class ScrollJsInterface(
    val webView: WebView,
    val scrollView: ScrollView,
    val density: Float
) {
    @JavascriptInterface
    fun scrollToY(cssPixelsFromTop: Float) {
        val scroll = ScrollToWebViewRunnable(
            cssPixelsFromTop, scrollView, webView, density
        )
        // Posted because JavascriptInterface calls run off the UI thread.
        webView.post(scroll)
    }
}
