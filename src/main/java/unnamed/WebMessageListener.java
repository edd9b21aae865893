/*
 * Receives a posted WebMessageCompat with its WebView, source origin, main-frame flag and a
 * JavaScriptReplyProxy.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin,
                       boolean isMainFrame, JavaScriptReplyProxy replyProxy);
}
