// Stand-in for the User Messaging Platform's ConsentForm (not the real library): only its dismissal
// listener, which the app's consent and privacy callbacks implement.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
