package tw.torrevex.billing

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that injects JS to intercept `<a href="#id">` clicks and route
 * them through the `AndroidScroll` JavascriptInterface (see [ScrollJsInterface]),
 * preventing the default anchor navigation.
 */
class PosWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        // Runs after every page load. "#" alone targets the body; an unknown id yields 0. Y is
        // document-absolute: an element 120 below the viewport while scrolled 300 gives 420.
        view.evaluateJavascript(
            "(function(){\n" +
                "  document.querySelectorAll('a[href^=\"#\"]').forEach(function(a){\n" +
                "    a.addEventListener('click', function(e){\n" +
                "      e.preventDefault();\n" +
                "      var id = a.getAttribute('href').slice(1);\n" +
                "      var el = id ? document.getElementById(id) : document.body;\n" +
                "      var y = el ? el.getBoundingClientRect().top + window.pageYOffset : 0;\n" +
                "      AndroidScroll.scrollToY(y);\n" +
                "    });\n" +
                "  });\n" +
                "})();"
        , null)
    }
}
