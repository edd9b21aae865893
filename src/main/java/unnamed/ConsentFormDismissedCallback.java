/*
 * Adapts the consent form's dismissal callback to ConsentGatheringCompleteListener, so whoever
 * gathers consent learns that the form has closed and whether it failed.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Passes the consent form's dismissal on to the listener that gathers consent.
 */
public final class ConsentFormDismissedCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentGatheringCompleteListener listener;
    public final int kind;

    public ConsentFormDismissedCallback(ConsentGatheringCompleteListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // The form's error is handed on unchanged, null included.
        listener.consentGatheringComplete(error);
    }
}
