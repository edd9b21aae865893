/*
 * Listener that receives a consent form's FormError through a single callback method.
 */
package unnamed;

import com.google.android.ump.FormError;

public interface ConsentFormErrorListener {
    void onConsentFormError(FormError formError);
}
