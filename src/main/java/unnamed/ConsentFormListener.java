/*
 * Forwards the result of a UMP consent-gathering attempt to one of two targets chosen by kind.
 * Kind 0 logs a debug line and passes the FormError on to a SettingsActionHandler. Any other kind
 * shows the error on a ZhuYinIMESettingsActivity.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.ump.FormError;

import tw.torrevex.preference.GoogleMobileAdsConsentManager;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class ConsentFormListener implements ConsentGatheringCompleteListener {
    public final int kind;
    /**
     * Must be a SettingsActionHandler when kind is 0 and a ZhuYinIMESettingsActivity otherwise, or
     * the cast in consentGatheringComplete throws ClassCastException.
     */
    public final Object target;

    public ConsentFormListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void consentGatheringComplete(FormError formError) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsActionHandler handler = (SettingsActionHandler) obj;
                GoogleMobileAdsConsentManager.Companion companion = GoogleMobileAdsConsentManager.Companion;
                Log.d("TorrevexAds", "UMP consentInformation.loadAndShowConsentFormIfRequired(): Consent has been gathered");
                // formError is passed on unchecked, so the handler receives null when gathering
                // produced no error.
                handler.onConsentError(formError);
                return;
            default:
                ZhuYinIMESettingsActivity activity = (ZhuYinIMESettingsActivity) obj;
                ZhuYinIMESettingsActivity.Companion companion2 = ZhuYinIMESettingsActivity.Companion;
                // A null formError means no error, so the activity shows nothing and simply
                // returns.
                if (formError != null) {
                    Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
