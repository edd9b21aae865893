/*
 * Bundles several unrelated callbacks in one class. The primary and secondary arguments are read
 * with different types depending on which interface method runs, and mode only picks between the
 * two color-change behaviours. A consent update asks the User Messaging Platform to show a form if
 * needed and hands the outcome to a gathering listener. A finished purchase sets reward flags on
 * the reward screen and refreshes it. The component factory wraps another component's factory in a
 * trace section, and color changes repaint either a background with its views or eight button
 * images.
 */
package unnamed


import android.content.Context
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.android.billingclient.api.Purchase
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory



import tw.torrevex.billing.PurchaseResult
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.RewardTerminal

class MultiModeCallback(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    PurchaseFinishedListener,
    ComponentFactory<Any?>,
    ColorChangeListener {
    /**
     * Stores the sku as primary and the screen as secondary, which is the layout
     * onPurchaseFinished reads back; mode is fixed at 10.
     */
    constructor(
        context: RewardTerminal,
        sku: String
    ) : this(10, sku, context)

    override fun onConsentInfoUpdateSuccess() {
        val activity = primary as ZhuYinIMESettingsActivity
        val gatheringListener = secondary as ConsentGatheringCompleteListener
        val tag = "TorrevexAds"

        Log.d(tag, "UMP consentInformation.requestConsentInfoUpdate(): OnConsentInfoUpdateSuccess")
        Log.d(
            tag,
            "UMP consentInformation.requestConsentInfoUpdate(): Call UserMessagingPlatform.loadAndShowConsentFormIfRequired()"
        )

        // The outcome of the consent form goes to a ConsentFormDismissedCallback that wraps the
        // listener with mode 0.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormDismissedCallback(gatheringListener, 0))
    }

    override fun onPurchaseFinished(purchaseResult: PurchaseResult, purchases: List<*>) {
        val context = secondary as RewardTerminal
        val sku = primary as String
        val tag = context.logTag
        Log.d(tag, "Purchase finished: $purchaseResult, purchase: $purchases")

        // Without a billing helper, the screen only refreshes its buttons and ignores the result.
        if (context.billingHelper == null) {
            context.updateButtons()
            return
        }

        // A response code of 0 takes the per-purchase path; any other code refreshes the buttons
        // and shows the result in a long toast.
        if (purchaseResult.responseCode == 0) {
            for (purchase in purchases as List<Purchase>) {
                // Only the first product id of each purchase is compared with the sku, so
                // purchases for other skus are skipped without any message.
                val productId = purchase.products[0] as String
                if (sku == productId) {
                    // A matching purchase in any other state falls through to the cancellation
                    // toast below.
                    if (purchase.purchaseState == 1) {
                        Log.d(tag, "$productId is purchased")

                        // Paid builds use the "tw.torrevex.paid." prefix, so the same tier
                        // matches a different sku in each build.
                        if (sku == (if (context.isPaid) "tw.torrevex.paid.reward_2017_ntd30" else "tw.torrevex.reward_2017_ntd30")) {
                            context.ntd30Rewarded = true
                        } else if (sku == (if (context.isPaid) "tw.torrevex.paid.reward_2017_ntd100" else "tw.torrevex.reward_2017_ntd100")) {
                            context.ntd100Rewarded = true
                        } else if (sku == (if (context.isPaid) "tw.torrevex.paid.reward_2017_ntd300" else "tw.torrevex.reward_2017_ntd300")) {
                            context.ntd300Rewarded = true
                        } else if (sku == (if (context.isPaid) "tw.torrevex.paid.reward_2017_ntd500" else "tw.torrevex.reward_2017_ntd500")) {
                            context.ntd500Rewarded = true
                        } else if (sku == (if (context.isPaid) "tw.torrevex.paid.reward_2017_ntd1000" else "tw.torrevex.reward_2017_ntd1000")) {
                            context.ntd1000Rewarded = true
                        } else if (sku == (if (context.isPaid) "tw.torrevex.paid.reward_2017_ntd3000" else "tw.torrevex.reward_2017_ntd3000")) {
                            context.ntd3000Rewarded = true
                        }
                        // An sku that matches none of the tiers still refreshes the buttons and
                        // shows the thanks dialog.
                        context.updateButtons()
                        context.showHelpDialog(
                            R.string.pref_reward_torrevex_title,
                            R.string.thanks_rewarding
                        )
                        // Moves on to the next purchase so that the cancellation toast is not
                        // shown for this one.
                        continue
                    }
                    context.getString(R.string.billing_transaction_canceled)
                        .let { msg ->
                            Log.d(tag, msg)
                            Toast.makeText(
                                context, msg, Toast.LENGTH_LONG
                            ).show()
                        }
                }
            }
            // Returning here skips the failure toast that other response codes get.
            return
        }

        context.updateButtons()
        val message = context.getString(R.string.rewarding_cannot_proceed) + ": " + purchaseResult
        Log.d(tag, message)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun create(container: ComponentContainer): Any? {
        val name = primary as String
        val component = secondary as Component<*>
        try {
            // The section named by primary wraps only the factory call. The finally block ends it
            // even when the factory throws, which keeps begin and end calls paired.
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun onColorChanged(color: Int) {
        when (mode) {
            7 -> {
                val background: View = primary as ViewGroup
                val views = secondary as Array<View?>
                background.setBackgroundColor(color)
                // Exactly eight slots are read, so the array needs at least eight entries; null
                // entries are skipped.
                for (index in 0 until 8) {
                    views[index]?.setBackgroundColor(color)
                }
            }

            else -> {
                val buttons = primary as Array<ImageView>
                val context = secondary as Context
                for (index in 0 until 8) {
                    val button = buttons[index]
                    // A freshly loaded and mutated drawable per button keeps the color filter on
                    // one button from reaching drawables that share its state.
                    context.getDrawable(R.drawable.saturated_button)?.mutate()?.let { drawable ->
                        drawable.colorFilter = BlendModeColorFilterCompat
                            .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                        // If the drawable cannot be loaded, the button keeps its previous image.
                        button.setImageDrawable(drawable)
                    }
                }
            }
        }
    }
}
