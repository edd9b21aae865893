/*
 * Shows a non-cancelable dialog whose body is a WebView loading a bundled HTML asset inside a
 * ScrollView, with a title, the launcher icon and one positive button taken from the resource ids
 * passed in. The work happens in run(): it builds the dialog, hands it to a LinkOpenClient,
 * attaches it to the candidate view's window, or to the keyboard view's window when the candidate
 * view has no token, and shows it. Any failure is logged rather than thrown.
 */
package tw.torrevex.view;

import android.app.AlertDialog;
import android.os.IBinder;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ScrollView;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;

import unnamed.DialogDismissHandler;

public final class DiscountInfoPopup implements Runnable {

    public final CandidateView candidateView;
    public final int titleRes;
    public final int buttonRes;

    public DiscountInfoPopup(CandidateView candidateView, int titleRes, int buttonRes) {
        this.candidateView = candidateView;
        this.titleRes = titleRes;
        this.buttonRes = buttonRes;
    }

    @Override
    public final void run() {
        CandidateView candidateView = this.candidateView;
        try {
            WebView webView = new WebView(candidateView.getContext());
            webView.loadUrl("file:///android_asset/discount_info.html");
            ScrollView scrollView = new ScrollView(candidateView.getContext());
            scrollView.addView(webView);
            AlertDialog create = new AlertDialog.Builder(candidateView.getContext()).setTitle(titleRes).setCancelable(false).setView(scrollView).setIcon(R.mipmap.ic_launcher).setPositiveButton(buttonRes, new DialogDismissHandler(0)).create();
            // The client is set after create() because it is given the built dialog.
            webView.setWebViewClient(new LinkOpenClient(candidateView, create));
            Window window = create.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            IBinder windowToken = candidateView.getWindowToken();
            if (windowToken == null) {
                try {
                    // Fallback for when the candidate view is not attached; an exception here
                    // leaves the token null.
                    windowToken = ZhuYinIME.getInstance().keyboardView.getWindowToken();
                } catch (Exception e) {
                }
            }
            attributes.token = windowToken;
            // An attached dialog needs the token above.
            attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(attributes);
            // With FLAG_NOT_FOCUSABLE not set, this flag marks the window as not needing the input
            // method, so it can sit above it.
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            create.show();
        } catch (Exception e2) {
            Log.e("CandidateView", "Failed to popup info.", e2);
        }
    }
}
