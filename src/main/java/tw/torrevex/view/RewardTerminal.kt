/*
 * Shows a reward screen with six fixed-amount purchase buttons and runs Google Play Billing
 * purchases for them. onCreate reads the paid flag from the settings instance, builds the six
 * product ids from it, and starts BillingHelper setup with a RewardBillingListener. Product
 * details live in productDetailsById, and the per-amount flags live in the ntd*Rewarded fields,
 * which updateButtons turns into each button's enabled state and label. launchPurchase maps a
 * clicked view id to the matching product id and starts the flow only when details for that id are
 * present. onDestroy ends the billing connection, and any pause finishes the activity.
 */
package tw.torrevex.view

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import tw.torrevex.billing.BillingHelper
import tw.torrevex.billing.Inventory
import tw.torrevex.billing.Security
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import unnamed.DialogClickHandler2
import unnamed.FunctionAdapter
import unnamed.MultiModeCallback
import unnamed.RewardBillingListener
import unnamed.RewardClickListener
import unnamed.ViewInsetsListener

class RewardTerminal : AppCompatActivity() {
    @JvmField val logTag = "RewardTerminal"

    private lateinit var rewardNtd30Button: MaterialButton
    private lateinit var rewardNtd100Button: MaterialButton
    private lateinit var rewardNtd300Button: MaterialButton
    private lateinit var rewardNtd500Button: MaterialButton
    private lateinit var rewardNtd1000Button: MaterialButton
    private lateinit var rewardNtd3000Button: MaterialButton

    /**
     * Read from the settings instance in onCreate; it picks between the "tw.torrevex.paid." and
     * "tw.torrevex." id prefixes in both onCreate and launchPurchase, so the two stay consistent
     * only while this flag is unchanged.
     */
    @JvmField var isPaid = false

    /**
     * A false flag keeps the matching button enabled with its reward label; updateButtons reads
     * these, so it has to be called after they change.
     */
    @JvmField var ntd30Rewarded = false
    @JvmField var ntd100Rewarded = false
    @JvmField var ntd300Rewarded = false
    @JvmField var ntd500Rewarded = false
    @JvmField var ntd1000Rewarded = false
    @JvmField var ntd3000Rewarded = false

    /**
     * Null before onCreate and after onDestroy; launchPurchase checks for null and then does
     * nothing.
     */
    @JvmField var billingHelper: BillingHelper? = null
    /**
     * Keyed by product id; launchPurchase looks up the id it builds, so an amount with no entry
     * here cannot be bought. LinkedHashMap keeps insertion order.
     */
    @JvmField val productDetailsById = LinkedHashMap<String, ProductDetails>()
    @JvmField val billingListener = RewardBillingListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before the layout is set, so insets reach the view that gets
        // the listener below.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reward_terminal)

        // Handle insets for the entire view
        val contentView = findViewById<View>(R.id.reward_image).parent.parent as View
        // The listener goes on the grandparent of reward_image, so the layout must keep that image
        // exactly two levels below the view meant to receive insets.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, ViewInsetsListener(16))

        // Initialize buttons
        rewardNtd30Button = findViewById(R.id.btn_reward_ntd30)
        rewardNtd100Button = findViewById(R.id.btn_reward_ntd100)
        rewardNtd300Button = findViewById(R.id.btn_reward_ntd300)
        rewardNtd500Button = findViewById(R.id.btn_reward_ntd500)
        rewardNtd1000Button = findViewById(R.id.btn_reward_ntd1000)
        rewardNtd3000Button = findViewById(R.id.btn_reward_ntd3000)

        // Set click listeners
        val clickListener = FunctionAdapter(this, 14)
        // The second argument, 0 to 5, follows the button order from 30 up to 3000.
        rewardNtd30Button.setOnClickListener(RewardClickListener(clickListener, 0))
        rewardNtd100Button.setOnClickListener(RewardClickListener(clickListener, 1))
        rewardNtd300Button.setOnClickListener(RewardClickListener(clickListener, 2))
        rewardNtd500Button.setOnClickListener(RewardClickListener(clickListener, 3))
        rewardNtd1000Button.setOnClickListener(RewardClickListener(clickListener, 4))
        rewardNtd3000Button.setOnClickListener(RewardClickListener(clickListener, 5))

        // The !! throws if no settings instance exists yet, so that instance must be created
        // before this screen opens.
        val prefs = ZhuYinIMESettingsActivity.getInstance()!!
        // isPaid must be set here, before the key and the id list below, since both depend on it.
        isPaid = prefs.isPaid

        val key = Security.decodeString(isPaid)
        // Must list the same ids as launchPurchase. For example, on a paid install the 30 button
        // maps to "tw.torrevex.paid.reward_2017_ntd30".
        val validSkus = listOf(
            if (isPaid) "tw.torrevex.paid.reward_2017_ntd30" else "tw.torrevex.reward_2017_ntd30",
            if (isPaid) "tw.torrevex.paid.reward_2017_ntd100" else "tw.torrevex.reward_2017_ntd100",
            if (isPaid) "tw.torrevex.paid.reward_2017_ntd300" else "tw.torrevex.reward_2017_ntd300",
            if (isPaid) "tw.torrevex.paid.reward_2017_ntd500" else "tw.torrevex.reward_2017_ntd500",
            if (isPaid) "tw.torrevex.paid.reward_2017_ntd1000" else "tw.torrevex.reward_2017_ntd1000",
            if (isPaid) "tw.torrevex.paid.reward_2017_ntd3000" else "tw.torrevex.reward_2017_ntd3000"
        )
        // The helper receives the six ids and the key; startSetup is given the application context
        // rather than the activity.
        billingHelper = BillingHelper(validSkus, key)
        Log.d(logTag, "Starting setup billing service.")
        billingHelper?.startSetup(applicationContext, RewardBillingListener(this))
    }

    public override fun onDestroy() {
        super.onDestroy()

        // Clearing the field after closing the connection turns any later launchPurchase into a
        // no-op.
        billingHelper?.endConnections()
        billingHelper = null
    }

    /**
     * Example: with ntd100Rewarded true, the 100 button gets buyAgain false, so it is disabled and
     * shows R.string.rewarded_ntd100, while the other five stay enabled with their reward labels.
     */
    fun updateButtons() {
        updateButton(rewardNtd30Button, !ntd30Rewarded)
        updateButton(rewardNtd100Button, !ntd100Rewarded)
        updateButton(rewardNtd300Button, !ntd300Rewarded)
        updateButton(rewardNtd500Button, !ntd500Rewarded)
        updateButton(rewardNtd1000Button, !ntd1000Rewarded)
        updateButton(rewardNtd3000Button, !ntd3000Rewarded)
    }

    /**
     * Shows a dialog with a "learn more" button for the in-app billing help page,
     * whose URL gets the current language and region filled in.
     */
    fun showHelpDialog(titleId: Int, messageId: Int) {
        // Example: with the default locale zh_TW, "%lang%" becomes "zh" and "%region%" becomes
        // "tw"; Locale.ROOT keeps the lowercasing independent of the device language.
        var url = getString(R.string.iab_help_url)
        if (url.contains("%lang%") || url.contains("%region%")) {
            val locale = Locale.getDefault()
            url = url.replace("%lang%", locale.language.lowercase(Locale.ROOT))
                .replace("%region%", locale.country.lowercase(Locale.ROOT))
        }
        // DEBUG is a constant true, so the final URL is always logged.
        if (DEBUG) {
            Log.i(logTag, url)
        }
        val uri = Uri.parse(url)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(titleId)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setMessage(messageId)
        // OK only closes the dialog; the negative button carries the parsed URI.
        builder.setPositiveButton(android.R.string.ok, null)
        builder.setNegativeButton(R.string.learn_more, DialogClickHandler2(2, this, uri))
        builder.show()
    }

    /**
     * The enabled state is set first; the when matches by equality against the six fields, and a
     * button that is none of them keeps its current text.
     */
    private fun updateButton(button: MaterialButton, buyAgain: Boolean) {
        button.isEnabled = buyAgain
        val text = when (button) {
            rewardNtd30Button  -> if (buyAgain) R.string.reward_ntd30 else R.string.rewarded_ntd30
            rewardNtd100Button -> if (buyAgain) R.string.reward_ntd100 else R.string.rewarded_ntd100
            rewardNtd300Button -> if (buyAgain) R.string.reward_ntd300 else R.string.rewarded_ntd300
            rewardNtd500Button -> if (buyAgain) R.string.reward_ntd500 else R.string.rewarded_ntd500
            rewardNtd1000Button-> if (buyAgain) R.string.reward_ntd1000 else R.string.rewarded_ntd1000
            rewardNtd3000Button-> if (buyAgain) R.string.reward_ntd3000 else R.string.rewarded_ntd3000
            else -> return
        }
        button.setText(text)
    }

    fun launchPurchase(v: View) {
        // The else branch covers btn_reward_ntd3000 and any other view id.
        val id = when (v.id) {
            R.id.btn_reward_ntd30 -> if (isPaid) "tw.torrevex.paid.reward_2017_ntd30" else "tw.torrevex.reward_2017_ntd30"
            R.id.btn_reward_ntd100 -> if (isPaid) "tw.torrevex.paid.reward_2017_ntd100" else "tw.torrevex.reward_2017_ntd100"
            R.id.btn_reward_ntd300 -> if (isPaid) "tw.torrevex.paid.reward_2017_ntd300" else "tw.torrevex.reward_2017_ntd300"
            R.id.btn_reward_ntd500 -> if (isPaid) "tw.torrevex.paid.reward_2017_ntd500" else "tw.torrevex.reward_2017_ntd500"
            R.id.btn_reward_ntd1000 -> if (isPaid) "tw.torrevex.paid.reward_2017_ntd1000" else "tw.torrevex.reward_2017_ntd1000"
            else -> if (isPaid) "tw.torrevex.paid.reward_2017_ntd3000" else "tw.torrevex.reward_2017_ntd3000"
        }

        // The callback is created before the lookup and carries the chosen id.
        val listener = MultiModeCallback(this, id)
        try {
            // If details for the id are missing or the helper is null, the click is dropped with
            // no message to the user.
            val productDetails = productDetailsById[id]
            if (productDetails != null) {
                Log.d(logTag, "launchPurchaseFlow: productDetails=$productDetails")
                val helper = billingHelper
                if (helper != null) {
                    helper.launchPurchaseFlow(this, listener, productDetails)
                }
            }
        } catch (ex: Exception) {
            // Exceptions from the lookup or from starting the flow are only logged, and the screen
            // stays open.
            Log.e(logTag, "launchPurchaseFlow failed", ex)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground for any reason closes this screen, so returning to it starts a
        // fresh instance with a new billing setup.
        finish()
    }

    companion object {
        @JvmStatic
        fun isPurchased(inventory: Inventory, sku: String): Boolean {
            // A sku with no entry, or an entry whose purchaseState is not 1, counts as not
            // purchased.
            val purchase = inventory.purchaseMap[sku]
            return (purchase != null && purchase.purchaseState == 1)
        }

        const val DEBUG = true
    }

}
