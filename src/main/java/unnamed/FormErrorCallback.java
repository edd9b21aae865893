/*
 * Callback interface whose single method receives the UMP FormError for a failed consent form
 * load.
 */
package unnamed;

import com.google.android.ump.FormError;

public interface FormErrorCallback {
    public void onConsentFormLoadFailure(FormError formError);
}
