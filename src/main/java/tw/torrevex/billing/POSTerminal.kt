/*
 * Shows the paid-version purchase screen: an HTML help page in a WebView inside a ScrollView, a
 * buy button and a cancel button. onCreate takes the billing helper from the settings activity
 * instance. It enables buying only when that helper exists and billing is supported, and otherwise
 * shows a dialog linking to a localized help page. Pressing buy registers purchaseCallback as the
 * helper's listener and launches the billing flow for the settings activity's product details.
 * onStart advances the shared four-state loop counter also used by Consts and picks the buy button
 * text from it.
 */
package tw.torrevex.billing

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ScrollView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tw.torrevex.android.Tool
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import unnamed.ViewInsetsListener
import unnamed.TaggedDispatcher
import java.io.File
import java.util.Locale

class POSTerminal : AppCompatActivity(), View.OnClickListener, View.OnLongClickListener {

    val logTag = "POSTerminal"
    var billingHelper: BillingHelper? = null

    lateinit var buyButton: MaterialButton
    lateinit var cancelButton: MaterialButton
    /**
     * Counts long presses on the cancel button for this activity instance; it is never reset, so
     * every long press from the second on opens the ID dialog.
     */
    private var longClickCount = 0

    /**
     * Installed as the billing helper's purchaseListener each time buy is pressed, replacing any
     * listener set before.
     */
    private val purchaseCallback = TaggedDispatcher(this, 2)

    companion object {
        const val REQUEST_CODE = 0
    }

    /** Called when the activity is first created. */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        Tool.adjustStatusBarColor(this)

        setContentView(R.layout.pos_terminal)

        // 處理 window insets
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content),
            ViewInsetsListener(27)
        )

        // Build WebView
        val WEBVIEW_ID = R.id.textview_help
        val SCROLL_VIEW_ID = R.id.pos_terminal_scroll

        val webView = findViewById<WebView>(WEBVIEW_ID)

        Tool.setupWebViewDayNightMode(this, webView)
        val scrollView = findViewById<ScrollView>(SCROLL_VIEW_ID)
        val density = resources.displayMetrics.density

        // Needed both for the script PosWebViewClient injects after the page loads and for calls
        // into the AndroidScroll interface.
        webView.settings.javaScriptEnabled = true

        // Add JS interface for anchor scrolling
        webView.addJavascriptInterface(ScrollJsInterface(webView, scrollView, density), "AndroidScroll")

        // WebViewClient to intercept anchor clicks
        webView.webViewClient = PosWebViewClient()

        // Load HTML content
        webView.loadUrl("file:///android_asset/torrevex_paid_version.html")

        buyButton = findViewById(R.id.btn_buy)
        buyButton.setOnClickListener(this)

        cancelButton = findViewById(R.id.btn_cancel)
        cancelButton.setOnClickListener(this)
        cancelButton.setOnLongClickListener(this)

        // Hide debug buttons
        val DEBUG_CONTAINER_ID = R.id.debug_container
        findViewById<View>(DEBUG_CONTAINER_ID).visibility = View.GONE

        val activity = ZhuYinIMESettingsActivity.getInstance()

        if (activity != null) {
            billingHelper = activity.billingHelper
        }
        // Hook up buy button
        if (billingHelper != null && activity != null && activity.billingSupported) {
            // Can buy product
            buyButton.isEnabled = true
        } else {
            buyButton.isEnabled = false
            // Alert not supported

            var url = getString(R.string.iab_help_url)

            // Fill in the %lang% and %region% placeholders
            if (url.contains("%lang%") || url.contains("%region%")) {
                // Placeholders are filled from the default locale in lower case: language zh and
                // country TW turn %lang% and %region% into zh and tw.
                val locale = Locale.getDefault()
                var lang = locale.language
                lang = lang.lowercase(Locale.ROOT)
                url = url.replace("%lang%", lang)
                var region = locale.country
                region = region.lowercase(Locale.ROOT)
                url = url.replace("%region%", region)
            }
            Log.i(logTag, url)
            val uri = Uri.parse(url)
            // Not cancelable, so it closes only through the positive button, which just dismisses
            // it, or the negative button, which opens the help URL in a browser.
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.billing_not_supported_title)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setMessage(R.string.billing_not_supported_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.learn_more) { dialog, which ->
                    val startBrowser = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(startBrowser)
                }
                .show()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_buy) {
            try {
                val activity = ZhuYinIMESettingsActivity.getInstance()
                val helper = billingHelper
                if (activity != null && helper != null) {
                    // productDetails is read from the settings activity, not from the helper, and
                    // becomes the single entry of the flow's product list.
                    val productDetails = activity.productDetails
                    helper.purchaseListener = purchaseCallback
                    // Thrown inside the try, so the catch below swallows it and the purchase flow
                    // is simply not launched.
                    if (!helper.setupFinished) {
                        BillingHelper.logError("Illegal state for operation (launchPurchaseFlow): BillingHelper is not set up.")
                        throw IllegalStateException("BillingHelper is not set up. Can't perform operation: " + "launchPurchaseFlow")
                    }
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()
                    helper.billingClient.launchBillingFlow(this, flowParams)
                }
            } catch (e: Exception) {
            }
        } else if (v.id == R.id.btn_cancel) {
            finish()
        } else if (v.id == R.id.btn_del_phfile) {
            // Removes the license file and every start-date file that findStartDate collects into
            // the set, then resets the stored version state to 0 and the version number to empty
            // before closing.
            val lsm = LicenseStateMachine.getInstance()
            val phFile = lsm.getLicenseFile()
            if (phFile.exists()) phFile.delete()

            val startDateFiles = HashSet<File>()
            lsm.findStartDate(startDateFiles)
            for (file in startDateFiles)
                if (file.exists()) file.delete()

            // reset version state
            val pref = ZhuYinIMESettings.instance
            // Each field and its SharedPreferences entry are updated together so the in-memory
            // settings match what is persisted.
            pref.versionState = 0
            pref.mSharedPref.edit().putInt(pref.getPreferenceKey(R.string.pref_version_state), pref.versionState).apply()
            pref.versionNumber = ""
            pref.mSharedPref.edit().putString(pref.getPreferenceKey(R.string.pref_version_number), pref.versionNumber).apply()

            finish()
        } else if (v.id == R.id.btn_del_pfile) {
            val lsm = LicenseStateMachine.getInstance()
            val pFile = lsm.getLicenseFile()
            if (pFile.exists()) pFile.delete()
            finish()
        }
    }

    override fun onLongClick(view: View): Boolean {
        // The first long press only bumps the counter and consumes the event; later ones fall
        // through to the dialog.
        if (++longClickCount < 2) return true

        val phIDInput = EditText(this)
        MaterialAlertDialogBuilder(this)
            .setTitle("Try Me")
            .setMessage("ID: ${LicenseStateMachine.getInstance().loadDeviceId()}")
            .setView(phIDInput)
            .setPositiveButton("Ok") { _, _ ->
                val msg = phIDInput.text.toString()
                // An input rejected by MagicPasswordPHTryMe closes the dialog without touching the
                // license.
                if (!Util_chaztype.MagicPasswordPHTryMe(msg))
                    return@setPositiveButton

                LicenseStateMachine.getInstance().rebornLicense()
            }.setNegativeButton("Cancel", null)
            .show()

        return false
    }

    override fun onStart() {
        super.onStart()

        val the_buyButton = buyButton
        // 前進迴圈狀態並儲存，再依狀態選購買按鈕文字
        Consts.loopState = (ZhuYinIMESettings.instance.infoLoop + 1) % 4
        Consts.saveLoopState()
        the_buyButton.setText(when (Consts.loopState) {
            0 -> R.string.buy_torrevex_1
            1 -> R.string.buy_torrevex_2
            2 -> R.string.buy_torrevex_3
            else -> R.string.buy_torrevex_4
        })
    }
}
