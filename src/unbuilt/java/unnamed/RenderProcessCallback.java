package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessImpl;

/**
 * Runs one client callback later. Only the stored client and kind are kept; the other constructor
 * arguments are dropped.
 */
public final class RenderProcessCallback implements Runnable {

  public final int kind;
  public final WebViewRenderProcessClient client;

  public RenderProcessCallback(WebViewRenderProcessClient client, WebView webView,
      WebViewRenderProcessImpl webViewRenderProcessImpl, int kind) {
    this.kind = kind;
    this.client = client;
  }

  @Override
  public final void run() {
    int kind1 = kind;
    WebViewRenderProcessClient webViewRenderProcessClient = client;
    // Kind 0 calls a(); every other kind calls b().
    switch (kind1) {
      case 0:
        webViewRenderProcessClient.a();
        break;

      default:
        webViewRenderProcessClient.b();
    }
  }
}
