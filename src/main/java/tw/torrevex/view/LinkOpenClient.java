/*
 * Sends each link opened in a WebView to an external viewer, then closes the dialog; returning
 * true keeps the WebView from loading the page itself.
 */
package tw.torrevex.view;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkOpenClient extends WebViewClient {
    public final CandidateView candidateView;
    public final AlertDialog dialog;

    public LinkOpenClient(CandidateView view, AlertDialog dialog) {
        candidateView = view;
        this.dialog = dialog;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            candidateView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this link; the dialog is still closed below.
        }
        dialog.dismiss();
        return true;
    }
}
