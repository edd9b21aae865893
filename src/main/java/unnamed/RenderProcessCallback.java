package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessImpl;

/**
 * Runs one client callback later, with the WebView and render process it was given.
 */
public final class RenderProcessCallback implements Runnable {

  public final int kind;
  public final WebViewRenderProcessClient client;
  public final WebView webView;
  public final WebViewRenderProcessImpl process;

  public RenderProcessCallback(WebViewRenderProcessClient client, WebView webView,
      WebViewRenderProcessImpl webViewRenderProcessImpl, int kind) {
    this.kind = kind;
    this.client = client;
    this.webView = webView;
    this.process = webViewRenderProcessImpl;
  }

  @Override
  public final void run() {
    int kind1 = kind;
    WebViewRenderProcessClient webViewRenderProcessClient = client;
    // Kind 0 reports the render process unresponsive; every other kind reports it responsive.
    switch (kind1) {
      case 0:
        webViewRenderProcessClient.onRenderProcessUnresponsive(webView, process);
        break;

      default:
        webViewRenderProcessClient.onRenderProcessResponsive(webView, process);
    }
  }
}
