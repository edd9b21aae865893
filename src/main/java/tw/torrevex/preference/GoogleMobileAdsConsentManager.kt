package tw.torrevex.preference

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import unnamed.ConsentFormListener
import unnamed.MultiCallback
import unnamed.MultiModeCallback
import unnamed.SettingsActionHandler

/** The user's consent to ads (User Messaging Platform), one for the application. */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    @JvmField val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Updates the consent information and shows the consent form when it is required; the
     * handler's onConsentError is told when gathering ends, with the error if it failed.
     */
    internal fun gatherConsent(activity: ZhuYinIMESettingsActivity, handler: SettingsActionHandler) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            MultiModeCallback(0, activity, ConsentFormListener(handler, 0)),
            MultiCallback(handler, 0),
        )
    }

    companion object {
        @Volatile private var instance: GoogleMobileAdsConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
