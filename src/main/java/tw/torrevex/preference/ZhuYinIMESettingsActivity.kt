package tw.torrevex.preference

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import tw.torrevex.billing.BillingHelper

/**
 * The settings activity, as far as the input method's classes reach it: the running instance and
 * the refresh calls they make. Its screens and their jobs are the settings issue's (issue 6).
 */
class ZhuYinIMESettingsActivity : AppCompatActivity() {
    /** Play Billing for the purchase screen: the helper, whether billing works here, the product. */
    @JvmField var billingHelper: BillingHelper? = null
    @JvmField var billingSupported = false
    lateinit var productDetails: ProductDetails
    @JvmField var isPaid = false
    /** The voice input languages the voice settings offer: codes and their display names. */
    @JvmField var voiceLanguageCodes: Array<String>? = null
    @JvmField var voiceLanguageDisplays: Array<String>? = null
    /** The credential manager's account chooser, launched with its pending intent. */
    val launcherCredentialManagerSelectActionPerform =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = this
    }

    override fun onDestroy() {
        if (currentActivity === this) currentActivity = null
        super.onDestroy()
    }

    /** A feature the licence state withholds: shows the purchase screen with the given label. */
    fun requestLicenseControl(labelRes: Int) {
        startActivity(android.content.Intent(this, tw.torrevex.billing.POSTerminal::class.java))
    }

    /** Shows the settings again after they changed elsewhere. */
    fun refresh() {
        recreate()
    }

    fun reloadSettings() {
        ZhuYinIMESettings.initInstance(this, ZhuYinIMESettings.instance.mSharedPref)
        refresh()
    }

    fun refreshPreferences(state: Any?) {
        refresh()
    }

    companion object {
        private var currentActivity: ZhuYinIMESettingsActivity? = null

        @JvmStatic
        fun getInstance(): ZhuYinIMESettingsActivity? = currentActivity

        @JvmStatic
        fun currentInstance(): ZhuYinIMESettingsActivity? = currentActivity

        fun getCurrentActivity(): ZhuYinIMESettingsActivity? = currentActivity
    }
}
