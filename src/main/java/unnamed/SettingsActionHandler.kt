/*
 * Routes callbacks from the settings activity into actions on that activity: authorization
 * results, billing setup and inventory results, consent-form errors, and preference clicks and
 * value changes. The only state held is the activity and a mode. The mode picks the branch taken
 * in onPreferenceClick and onPreferenceChange. Outcomes are written back to activity fields, such
 * as inventoryLoaded, billingSupported, product details and dialog references, or passed to its
 * refresh methods. onResult starts the inventory query only after a successful billing setup, and
 * onInventoryLoaded consumes an inventory result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import tw.torrevex.DriveAuthResult
import tw.torrevex.android.Tool
import tw.torrevex.billing.Consts
import tw.torrevex.billing.Inventory
import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.billing.POSTerminal
import tw.torrevex.core.R
import tw.torrevex.preference.DriveActionClickListener
import tw.torrevex.preference.HelpActivity
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.RewardTerminal

/**
 * Handles Google Drive authorization results, billing callbacks, consent errors and
 * preference clicks and changes for the ZhuYinIME settings.
 * 
 * Preference clicks and changes are dispatched based on a mode.
 */
internal class SettingsActionHandler(
    private val activity: ZhuYinIMESettingsActivity,
    private val mode: Int
) : ActivityResultCallback<ActivityResult>, ActivityResultCallback2, InventoryListener, PreferenceClickFilter,
    Preference.OnPreferenceChangeListener {

    /**
     * Only RESULT_OK counts as consent. Any other code, including a cancel, shows a toast and
     * clears pendingDriveAuth, and handleDriveAuthResult is not called.
     */
    override fun onActivityResult(res: ActivityResult) {
        if (res.resultCode == Activity.RESULT_OK) {
            // User has granted authorization
            val helper = activity.googleAuthHelper
            val data = res.data
            // Both a missing token and any exception while reading the intent become a
            // DriveAuthResult.Error instead of escaping. This means handleDriveAuthResult always
            // receives a result in the OK case.
            val driveResult: DriveAuthResult = try {
                val accessToken = helper.authorizationClient.getAuthorizationResultFromIntent(data).accessToken
                if (accessToken != null) {
                    Log.d("GoogleAuthHelper", "Authorization granted by user")
                    DriveAuthResult.Success(accessToken)
                } else {
                    Log.e("GoogleAuthHelper", "User granted authorization but no access token")
                    DriveAuthResult.Error(
                        IllegalStateException("No access token after consent"),
                        "使用者授權後無法取得存取權杖"
                    )
                }
            } catch (e: Exception) {
                Log.e("GoogleAuthHelper", "Failed to get authorization from intent", e)
                DriveAuthResult.Error(e, "無法取得授權結果: " + e.message)
            }
            activity.handleDriveAuthResult(driveResult)
        } else {
            // User denied authorization
            Toast.makeText(
                activity,
                "無法取得Google Drive權限",
                Toast.LENGTH_LONG
            ).show()
            activity.pendingDriveAuth = null
        }
    }

    override fun onInventoryLoaded(inventory: Inventory) {
        Log.d("TorrevexSettings", "Query inventory finished.")

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return

        // The license state is a shared singleton, and the purchase found in this inventory is
        // handed to it.
        val psm = LicenseStateMachine.getInstance()
        // Only the "torrevex_extension" purchase is looked at; other entries in the inventory
        // are ignored.
        val torrevexPurchase = inventory.purchaseMap["torrevex_extension"] as Purchase?
        if (torrevexPurchase != null) {
            Log.d("TorrevexSettings", "Received a torrevex purchase")
            psm.handlePurchase(torrevexPurchase)
        } else {
            Log.d("TorrevexSettings", "Did not receive a torrevex purchase")
            // When the inventory holds no purchase, handlePurchase(null) is called only if the
            // state still reports paid. A state that is not paid is left untouched.
            if (psm.isPaid) {
                psm.handlePurchase(null)
            }
        }
        // inventoryLoaded is set even when no purchase was found, marking the query as finished
        // before the UI refresh.
        activity.inventoryLoaded = true
        Log.d("TorrevexSettings", "Update UI")
        activity.refreshUi()
    }

    override fun onResult(result: BillingResult?, productDetailsList: List<ProductDetails>?) {
        // A null result counts as unsupported, so billingSupported is true only for a non-null
        // result with code OK.
        activity.billingSupported = result?.responseCode == BillingClient.BillingResponseCode.OK
        if (result == null || result.responseCode != BillingClient.BillingResponseCode.OK) {
            // With a null result, debugMessage evaluates to null and Kotlin string concatenation
            // appends the text "null" after the title.
            val message = activity.getString(R.string.cannot_connect_title) + ": " + result?.debugMessage
            Log.d("TorrevexSettings", message)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            activity.refreshUi()
        } else {
            // Have we been disposed of in the meantime? If so, quit.
            if (activity.billingHelper == null) return

            // Find our product details
            for (details in productDetailsList.orEmpty()) {
                // Only the first product with this id is kept. A null list is treated as empty,
                // which leaves torrevexProductDetails unchanged.
                if (details.productId == "torrevex_extension") {
                    activity.torrevexProductDetails = details
                    break
                }
            }

            // IAB is fully set up. Now, let's get an inventory of stuff we own.
            try {
                Log.d("TorrevexSettings", "Setup successful. Querying inventory.")
                // The safe call skips the query if billingHelper was cleared. An
                // IllegalStateException from the query only logs and toasts, with no refreshUi
                // call.
                activity.billingHelper?.queryInventoryAsync(activity.inventoryListener)
            } catch (e: IllegalStateException) {
                Log.e("TorrevexSettings", "Preparing IAB failed.", e)
                val message = activity.getString(R.string.cannot_connect_title)
                Log.d("TorrevexSettings", message)
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs the normal follow-up as well as reporting errors. An error, if present, is only logged.
     * Ads are then initialized and the menu rebuilt according to the current consent information,
     * whether or not an error occurred.
     */
    fun onConsentError(consentError: FormError?) {
        // Consent gathering failed.
        consentError?.let {
            Log.w(
                "TorrevexAds", String.format(
                    "consentError %s: %s", it.errorCode, it.message
                )
            )
        }

        // Consent has been gathered.
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.initializeAds()
        }

        // invalidateOptionsMenu makes the activity recreate its options menu, and it is triggered
        // only when privacy options are required.
        if (activity.consentManager.consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * The mode chooses the action. Modes 4, 5 and 6 fall through to the final return, and the
     * other branches return inside, so a click is always reported as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (mode) {
            4 -> {
                // NEW_TASK with SINGLE_TOP means that if this activity is already at the top of
                // the task, no second copy is launched.
                val intent = Intent()
                    .setClass(activity.applicationContext, HelpActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            }
            5 -> {
                val intent = Intent()
                    .setClass(activity.applicationContext, RewardTerminal::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Started from the application context rather than the activity; outside an
                // activity context FLAG_ACTIVITY_NEW_TASK is required, and the flags above supply
                // it.
                activity.applicationContext.startActivity(intent)
            }
            6 -> {
                val share = Intent(Intent.ACTION_SEND)
                share.setType("text/plain")
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_torrevex_subject))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(R.string.share_torrevex_text))
                // The chooser wrapper shows a picker of apps that accept plain-text sends, under
                // the given title.
                activity.startActivity(Intent.createChooser(
                    share, activity.getString(R.string.share_torrevex_chooser_title)))
            }
            7 -> {
                try {
                    // The policy page is loaded from the app's bundled assets into a WebView.
                    // Day/night styling is applied first, and the WebView is wrapped in a
                    // ScrollView so long text scrolls inside the dialog.
                    val webView = WebView(activity)
                    Tool.setupWebViewDayNightMode(activity, webView)
                    webView.loadUrl("file:///android_asset/privacy_policy.html")
                    val scrollView = ScrollView(activity)
                    scrollView.addView(webView)
                    val pp_builder = MaterialAlertDialogBuilder(activity)
                    pp_builder.setTitle(R.string.privacy_policy)
                        .setCancelable(false)
                        .setView(scrollView)
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(R.string.i_understand, SettingsDialogClickListener(activity, 1))
                    activity.privacyPolicyDialog = pp_builder.create()
                    activity.privacyPolicyDialog?.let {
                        // A null window throws here, and the catch below only logs it.
                        val window = it.window!!
                        val params = window.attributes
                        val contentView = activity.findViewById<View>(android.R.id.content)
                        // The dialog is tied to the activity's content window through its token
                        // and the attached-dialog type. FLAG_ALT_FOCUSABLE_IM inverts how the
                        // window interacts with the input method.
                        params.token = contentView?.windowToken
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                        window.attributes = params
                        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                        it.setCanceledOnTouchOutside(false)
                        it.show()
                    }
                } catch (e: Exception) {
                    // Any failure while building or showing the dialog is logged, and the click
                    // still returns true.
                    Log.e("TorrevexSettings", "Cannot open dialog", e)
                }
                return true
            }
            8 -> {
                // confirm deleting
                val delete_confirm_builder = MaterialAlertDialogBuilder(activity)
                delete_confirm_builder.setTitle(R.string.pref_delete_contacts_title)
                    .setCancelable(false)
                    .setMessage(R.string.pref_delete_contacts_message)
                    .setIcon(R.mipmap.ic_launcher)
                    .setNegativeButton(android.R.string.cancel, SettingsDialogClickListener(activity, 4))
                    .setPositiveButton(android.R.string.ok, SettingsDialogClickListener(activity, 5))
                activity.deleteContactsDialog = delete_confirm_builder.create()
                // Uses the same window attachment as the privacy-policy dialog, but here it is not
                // wrapped in a try.
                activity.deleteContactsDialog?.let {
                    val window = it.window!!
                    val params = window.attributes
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    params.token = contentView?.windowToken
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                    window.attributes = params
                    window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    it.setCanceledOnTouchOutside(false)
                    it.show()
                }
                return true
            }
            9 -> {
                // The picker's result comes back through openDocumentLauncher. CATEGORY_OPENABLE
                // limits choices to content that can be opened as a stream.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

                // Filter to only show results that can be "opened", such as a
                // file (as opposed to a list of contacts or timezones)
                intent.addCategory(Intent.CATEGORY_OPENABLE)

                // Accept any file type.
                intent.setType("*/*")
                // EXTRA_INITIAL_URI only hints where the picker starts; here it is the backup
                // directory as a file URI.
                val initialUri = Uri.fromFile(Tool.getBackupDirectory())
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
                activity.openDocumentLauncher.launch(intent)
                return true
            }
            10 -> {
                // Free users get a message instead of the dialog. Only other license states reach
                // the backup confirmation, whose OK button hands off to DriveActionClickListener
                // with mode 0.
                if (LicenseStateMachine.getInstance().isFree) {
                    activity.showMessage(Consts.getBackupLabelRes())
                } else {
                    // Show confirmation dialog
                    val alertDialog = MaterialAlertDialogBuilder(activity)
                    alertDialog
                        .setTitle("備份使用者詞庫")
                        .setCancelable(false)
                        .setMessage("確定要備份使用者詞庫到Google Drive？(只保留最後一次備份)")
                        .setIcon(R.mipmap.ic_launcher)
                        .setNegativeButton(android.R.string.cancel, SettingsDialogClickListener(activity, 2))
                        .setPositiveButton(android.R.string.ok, DriveActionClickListener(activity, 0))
                    activity.backupDialog = alertDialog.create()
                    activity.backupDialog?.setCanceledOnTouchOutside(false)
                    activity.backupDialog?.show()
                }
                return true
            }
            11 -> {
                // Uses the same license gate as backup. Here OK leads to DriveActionClickListener
                // with mode 1, and the message warns that local data is overwritten.
                if (LicenseStateMachine.getInstance().isFree) {
                    activity.showMessage(Consts.getBackupLabelRes())
                } else {
                    // Show confirmation dialog
                    val alertDialog = MaterialAlertDialogBuilder(activity)
                    alertDialog
                        .setTitle("還原使用者詞庫")
                        .setCancelable(false)
                        .setMessage("確定要從Google Drive還原使用者詞庫？(只能讀取由超注音備份並上傳的檔案；本地詞庫將會被覆蓋)")
                        .setIcon(R.mipmap.ic_launcher)
                        .setNegativeButton(android.R.string.cancel, SettingsDialogClickListener(activity, 3))
                        .setPositiveButton(android.R.string.ok, DriveActionClickListener(activity, 1))
                    activity.restoreDialog = alertDialog.create()
                    activity.restoreDialog?.setCanceledOnTouchOutside(false)
                    activity.restoreDialog?.show()
                }
                return true
            }
            12 -> {
                val applicationContext = activity.applicationContext
                // In the package named tw.torrevex.paid, the click opens the store listing through
                // a VIEW intent. Any other package opens the POSTerminal activity instead.
                if (applicationContext.packageName == "tw.torrevex.paid") {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://market.android.com/details?id=tw.torrevex.paid"))
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    applicationContext.startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.setClass(applicationContext, POSTerminal::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    applicationContext.startActivity(intent)
                }
                return true
            }
            13 -> {
                // Mode 13 and every unlisted mode build the same desktop-download dialog. They
                // differ only in message, listener modes and the activity field that holds the
                // dialog: desktopDialog here, macDialog in the else branch.
                val selectLicense = MaterialAlertDialogBuilder(activity)
                selectLicense
                    .setTitle(R.string.download_desktop_torrevex)
                    .setCancelable(false)
                    .setMessage(R.string.download_torrevex_for_windows)
                    .setIcon(R.mipmap.ic_launcher)
                    .setNegativeButton(android.R.string.cancel, SettingsDialogClickListener(activity, 9))
                    .setPositiveButton(android.R.string.ok, SettingsDialogClickListener(activity, 10))
                activity.desktopDialog = selectLicense.create()
                activity.desktopDialog?.setCanceledOnTouchOutside(false)
                activity.desktopDialog?.show()
                return true
            }
            else -> {
                val selectLicense = MaterialAlertDialogBuilder(activity)
                selectLicense
                    .setTitle(R.string.download_desktop_torrevex)
                    .setCancelable(false)
                    .setMessage(R.string.download_torrevex_for_macos)
                    .setIcon(R.mipmap.ic_launcher)
                    .setNegativeButton(android.R.string.cancel, SettingsDialogClickListener(activity, 7))
                    .setPositiveButton(android.R.string.ok, SettingsDialogClickListener(activity, 8))
                activity.macDialog = selectLicense.create()
                activity.macDialog?.setCanceledOnTouchOutside(false)
                activity.macDialog?.show()
                return true
            }
        }
        // This line is reached only by modes 4, 5 and 6, whose branches do not return themselves.
        return true
    }

    /**
     * Mode 15 puts the change behind the license check. Any other mode takes the new value as a
     * Boolean that enables or disables the extension.
     */
    override fun onPreferenceChange(preference: Preference, o: Any?): Boolean {
        when (mode) {
            15 -> {
                if (LicenseStateMachine.getInstance().isFree) {
                    // 0->1, 1->2, 2->3, 3->0
                    Consts.loopState = (ZhuYinIMESettings.instance.infoLoop + 1) % 4
                    Consts.saveLoopState()
                    val message: Int
                    when (Consts.loopState) {
                        0 -> message = R.string.buy_torrevex_proximity_correction_1
                        1 -> message = R.string.buy_torrevex_proximity_correction_2
                        2 -> message = R.string.buy_torrevex_proximity_correction_3
                        else -> message = R.string.buy_torrevex_proximity_correction_4
                    }
                    activity.showMessage(message)
                    // Returning false rejects the change, so a free user's toggle keeps its old
                    // value while the message is shown.
                    return false
                } else {
                    // You will see the value updated by the default mechanism
                    return true
                }
            }
            else -> {
                // A null or non-Boolean value makes this cast throw.
                val shouldEnableExtension = o as Boolean
                ZhuYinIMESettings.instance.enabled = shouldEnableExtension
                // Preferences are refreshed after the setting is stored, and returning true then
                // lets the preference keep the new value.
                activity.refreshPreferences()
            }
        }
        return true
    }
}
