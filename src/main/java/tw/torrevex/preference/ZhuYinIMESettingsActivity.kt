package tw.torrevex.preference

import android.app.PendingIntent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.android.billingclient.api.ProductDetails
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import tw.torrevex.DictionaryHelper
import tw.torrevex.DriveAuthResult
import tw.torrevex.GoogleAuthHelper
import tw.torrevex.billing.BillingHelper
import tw.torrevex.billing.POSTerminal
import tw.torrevex.billing.Security
import tw.torrevex.core.R
import tw.torrevex.paid.PaidVersionLicenseStateDelegate
import unnamed.FunctionAdapter
import unnamed.InventoryListener
import unnamed.PrivacySettingsMenuListener
import unnamed.SettingsActionHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The settings activity: the running instance, the settings screens' dialogs and refresh calls,
 * Google Drive authorization for backup and restore, billing and ads state.
 */
class ZhuYinIMESettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /** What a Drive authorization is asked for. */
    enum class DriveAction { BACKUP, RESTORE }

    /** The kinds of file the import from a file reads. */
    enum class BackupFileType { CZY, DB }

    /** Play Billing for the purchase screen: the helper, whether billing works here, the product. */
    @JvmField var billingHelper: BillingHelper? = null
    @JvmField var billingSupported = false
    @JvmField var torrevexProductDetails: ProductDetails? = null
    /** The product the buy button purchases: the one the setup result stored. */
    val productDetails: ProductDetails get() = torrevexProductDetails!!
    @JvmField var inventoryLoaded = false
    @JvmField var isPurchased = false
    @JvmField var isPaid = false
    @JvmField val inventoryListener: InventoryListener = SettingsActionHandler(this, 0)

    /** The voice input languages the voice settings offer: codes and their display names. */
    @JvmField var voiceLanguageCodes: Array<String>? = null
    @JvmField var voiceLanguageDisplays: Array<String>? = null

    /** The dialogs the settings screens show; each is forgotten when it closes. */
    @JvmField var backupDialog: AlertDialog? = null
    @JvmField var restoreDialog: AlertDialog? = null
    @JvmField var privacyPolicyDialog: AlertDialog? = null
    @JvmField var deleteContactsDialog: AlertDialog? = null
    @JvmField var desktopDialog: AlertDialog? = null
    @JvmField var macDialog: AlertDialog? = null
    @JvmField var upgradeDialog: AlertDialog? = null
    @JvmField var infoDialog: AlertDialog? = null
    @JvmField var noticeDialog: AlertDialog? = null
    @JvmField var messageDialog: AlertDialog? = null
    @JvmField var activeDialog: AlertDialog? = null

    /** Ads on the settings screen, shown once consent allows them. */
    @JvmField var adView: AdView? = null
    @JvmField var adContainer: View? = null
    @JvmField val bannerLoadStarted = AtomicBoolean(false)
    lateinit var consentManager: GoogleMobileAdsConsentManager
    @JvmField var consentInformation: ConsentInformation? = null

    /** Google Drive backup and restore: the authorization helper and the action waiting for it. */
    val googleAuthHelper: GoogleAuthHelper by lazy { GoogleAuthHelper(this) }
    @JvmField var pendingDriveAction: DriveAction? = null
    /** The consent screen of an authorization that waits for the user's answer. */
    @JvmField var pendingDriveAuth: PendingIntent? = null

    /** The authorization's consent screen, launched with its pending intent; the result goes to the handler. */
    val launcherCredentialManagerSelectActionPerform =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SettingsActionHandler(this, 0))

    /** While the screen is in front, an entry that stores itself (a switch, a list) reaches the settings at once, so that a later save() keeps it. */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, _ -> ZhuYinIMESettings.initInstance(applicationContext, preferences) }

    /** The file picker of the import from a file. */
    val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BackupRestoreHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = this
        // The user database (shortcuts, contacts, backup) is reached through the dictionary
        // helper, which the keyboard makes when it runs first.
        if (DictionaryHelper.instance == null) DictionaryHelper(applicationContext)
        // Android starts this activity from the input method's settings entry too, before anything has made the settings.
        if (!ZhuYinIMESettings.isInitialized()) {
            ZhuYinIMESettings.initInstance(applicationContext, PreferenceManager.getDefaultSharedPreferences(this))
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ZhuYinIMESettingsFragment()).commitNow()
        }
        PaidVersionLicenseStateDelegate.attach(this).startLicenseChecking2()
        // The purchase screen's billing: its setup result reaches the handler, which sets billingSupported.
        billingHelper = BillingHelper(listOf("torrevex_extension"), Security.decodeString(isPaid))
        billingHelper?.startSetup(applicationContext, SettingsActionHandler(this, 0))
        // Opened at one entry (the keyboard's shortcut picker asks for the user shortcuts): its dialog opens.
        intent.getStringExtra("navigate_to")?.let { key ->
            val fragment = settingsFragment()
            fragment?.findPreference<Preference>(key)?.let { preference ->
                window.decorView.post { fragment.onDisplayPreferenceDialog(preference) }
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, windowInsets ->
            // The top padding is always 0. Left, right and bottom come from the insets.
            val insets = windowInsets.getInsets(519)
            view.setPadding(insets.left, 0, insets.right, insets.bottom)
            windowInsets
        }
        consentManager = GoogleMobileAdsConsentManager.getInstance(this)
        consentInformation = consentManager.consentInformation
        consentManager.gatherConsent(this, SettingsActionHandler(this, 0))
        if (consentManager.consentInformation.canRequestAds()) initializeAds()
    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /** The settings reach the running keyboard when the user leaves. */
    override fun onPause() {
        super.onPause()
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        reloadSettings()
    }

    override fun onDestroy() {
        if (currentActivity === this) currentActivity = null
        billingHelper?.endConnections()
        billingHelper = null
        super.onDestroy()
    }

    /** A feature the licence state withholds: shows the purchase screen with the given label. */
    fun requestLicenseControl(labelRes: Int) {
        startActivity(android.content.Intent(this, POSTerminal::class.java))
    }

    /** The privacy settings of the consent form, offered while the consent information requires them. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (consentManager.consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            menu.add(Menu.NONE, R.id.privacy_settings, Menu.NONE, R.string.privacy_settings)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        PrivacySettingsMenuListener(this).onMenuItemClick(item) || super.onOptionsItemSelected(item)

    private fun settingsFragment() =
        supportFragmentManager.findFragmentById(android.R.id.content) as? ZhuYinIMESettingsFragment

    /** A screen named by an entry (the voice settings) replaces the main screen until Back. */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, pref.fragment ?: return false)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
        return true
    }

    /** Shows the settings again after they changed elsewhere. */
    fun refresh() {
        settingsFragment()?.refreshPreferences()
    }

    fun refreshUi() = refresh()

    fun refreshViews() = refresh()

    fun refreshPreferences() = refresh()

    fun refreshPreferences(state: Any?) = refresh()

    /** Shows the chosen theme once the dialog has applied it. */
    fun onThemeSelected() = window.decorView.post { refresh() }

    fun reloadSettings() {
        ZhuYinIMESettings.initInstance(this, ZhuYinIMESettings.instance.mSharedPref)
        refresh()
        // The running keyboard builds its keyboards again from the new settings.
        tw.torrevex.ZhuYinIME.getInstance()?.takeIf { it.inputView != null }?.reloadInputView()
    }

    fun showToast(messageRes: Int) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(messageRes: Int) = showMessageDialog(messageRes, R.string.ok, null)

    /** A message with one button; the button closes it and then runs [afterClose]. */
    fun showMessageDialog(messageRes: Int, buttonRes: Int, afterClose: Runnable?) {
        messageDialog = MaterialAlertDialogBuilder(this)
            .setMessage(messageRes)
            .setCancelable(false)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(buttonRes) { dialog, _ ->
                dialog.dismiss()
                messageDialog = null
                afterClose?.run()
            }
            .create()
        messageDialog?.show()
    }

    /** Starts the ads once consent and the ad switch allow them: the banner loads on the container's next layout. */
    fun initializeAds() {
        if (!ZhuYinIMESettings.instance.showAd) return
        if (adView == null) {
            // The banner slot: an ad view at the bottom of the screen, which is also its container.
            adView = AdView(this).also { adContainer = it }
            addContentView(adView, android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
        }
        adContainer?.viewTreeObserver?.addOnGlobalLayoutListener(unnamed.BannerAdLayoutListener(this))
    }

    /** Asks for the Drive file scope; a granted scope goes on to [handleDriveAuthResult], else the user is asked. */
    suspend fun requestDriveAuthorization() {
        val result = try {
            val authorization = googleAuthHelper.authorize()
            if (authorization.hasResolution()) {
                pendingDriveAuth = authorization.pendingIntent
                FunctionAdapter(this, 15).invoke(authorization.pendingIntent)
                return
            }
            authorization.accessToken?.let { DriveAuthResult.Success(it) }
                ?: DriveAuthResult.Error(IllegalStateException("No access token"), "無法取得存取權杖")
        } catch (e: Exception) {
            Log.e("GoogleAuthHelper", "Authorization failed", e)
            DriveAuthResult.Error(e, "無法取得Google Drive權限: " + e.message)
        }
        handleDriveAuthResult(result)
    }

    /** Runs the backup or restore that waited for the authorization, or shows why it can't. */
    fun handleDriveAuthResult(result: DriveAuthResult) {
        val action = pendingDriveAction
        pendingDriveAction = null
        pendingDriveAuth = null
        when (result) {
            is DriveAuthResult.Success -> when (action) {
                DriveAction.BACKUP -> GDriveUploader.upload(this, result.accessToken)
                DriveAction.RESTORE -> GDriveDownloader.download(this, result.accessToken)
                null -> {}
            }
            is DriveAuthResult.Error -> Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
        }
    }

    /** Signs out of the Google account used for Drive, and shows the settings without the sign-out entry. */
    suspend fun signOut() {
        try {
            googleAuthHelper.signOut()
        } catch (e: Exception) {
            Log.e("GoogleAuthHelper", "Sign-out failed", e)
        }
        refreshPreferences()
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
