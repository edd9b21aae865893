/*
 * Adapts one target object to several callback types. Each override casts target to the type it
 * needs, so an instance must be built with a target matching the callback it is registered for, or
 * the cast throws ClassCastException. tag matters only in onPreferenceClick, where it chooses
 * between two badge preferences and a voice-settings reset. onPurchaseResult updates the purchase
 * screen, create hands OkHttp a listener, and onComplete cancels a scheduled future.
 */
package unnamed

import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.preference.Preference
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import tw.torrevex.billing.BillingHelper
import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.billing.POSTerminal
import tw.torrevex.billing.PurchaseResult
import tw.torrevex.core.R
import tw.torrevex.preference.UserShortcutPreference
import tw.torrevex.preference.VoiceInputPreference
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.preference.ZhuYinIMEVoiceSettingsFragment

class TaggedDispatcher(
    @JvmField val target: Any,
    @JvmField val tag: Int
) :
    Tracker, PreferenceClickFilter, EventListener.Factory, TaskCompleteListener {

    /**
     * Nothing happens unless the terminal has a billing helper; a nonzero response code is shown
     * in a toast and ends processing.
     */
    override fun onPurchaseResult(result: PurchaseResult, purchases: List<*>?) {
        val posTerminal = this.target as POSTerminal
        val billingHelper: BillingHelper? = posTerminal.billingHelper
        val logTag = posTerminal.logTag
        if (billingHelper != null) {
            val billingResult: Int = result.responseCode
            if (billingResult != 0) {
                val message = posTerminal.getString(R.string.billing_not_supported_title) + ": " + result
                Log.d(logTag, message)
                Toast.makeText(posTerminal, message, Toast.LENGTH_LONG).show()
                return
            }
            Log.d(logTag, "Purchase successful.")
            if (purchases != null) {
                // Only purchases whose first product id matches the fixed id are handled; other
                // purchases are skipped, and so are purchases with no products, since getOrNull(0)
                // gives null for an empty list.
                for (purchase in purchases as List<Purchase>) {
                    Log.d(logTag, "Purchase returned: " + result + ", purchase: " + purchase)
                    val productSkuKeys = purchase.products
                    val productSkuKey = productSkuKeys.getOrNull(0)
                    if (productSkuKey == "torrevex_extension") {
                        Log.d(logTag, "Purchase is successfully finished.")
                        // State 1 is a completed purchase: the license is updated, the buy button
                        // hidden with visibility 8 (View.GONE), the help view shows the thanks
                        // message and the content is laid out again; any other state shows the
                        // cancel message instead.
                        if (purchase.purchaseState == 1) {
                            LicenseStateMachine.getInstance().handlePurchase(purchase)
                            posTerminal.buyButton.visibility = 8
                            posTerminal.cancelButton.setText(R.string.pref_disabled)
                            val helpTextView = posTerminal.findViewById<WebView>(R.id.textview_help)
                            val validLicenseMessage = posTerminal.getString(R.string.thanks_message)
                            helpTextView.loadDataWithBaseURL(null, validLicenseMessage, "text/html", "utf-8", null)
                            posTerminal.findViewById<View>(android.R.id.content).requestLayout()
                        } else {
                            val msg = posTerminal.getString(R.string.billing_transaction_canceled)
                            Log.d(logTag, msg)
                            Toast.makeText(posTerminal, msg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * asFactory returns a factory that hands back the same target listener, so one listener
     * instance observes every call.
     */
    override fun create(call: Call): EventListener {
        val eventListener = target as EventListener
        return eventListener.asFactory().create(call)
    }

    /**
     * Tags 9 and 11 record that the matching badge was seen and refresh it, returning false so the
     * click is not reported as handled; any other tag resets the voice-input settings to fixed
     * defaults, saves them, refreshes the fragment's summaries and returns true.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (tag) {
            9 -> {
                val userShortcutPreference = target as UserShortcutPreference
                userShortcutPreference.badgePrefs.edit().putBoolean("user_shortcuts_badge_shown", true).apply()
                userShortcutPreference.refreshBadge()
                return false
            }
            11 -> {
                val voiceInputPreference = target as VoiceInputPreference
                voiceInputPreference.badgePrefs.edit().putBoolean("voice_input_settings_badge_shown", true).apply()
                voiceInputPreference.refreshBadge()
                return false
            }
            else -> {}
        }
        val zhuyinIMEVoiceSettingsFragment = target as ZhuYinIMEVoiceSettingsFragment
        // Reset Voice Input settings to default
        val zhuyinIMESettings = ZhuYinIMESettings.instance
        // Without a settings instance the reset is skipped, but the summaries are still refreshed.
        if (zhuyinIMESettings != null) {
            zhuyinIMESettings.useOpenaiWhisper = false
            zhuyinIMESettings.openaiApiKey = null
            zhuyinIMESettings.whisperModel = "whisper-1"
            zhuyinIMESettings.whisperLanguage = "zh"
            zhuyinIMESettings.whisperPrompt = "這是一段繁體中文的語音轉錄。"
            zhuyinIMESettings.isAiRefinerEnabled = false
            zhuyinIMESettings.aiRefinerModel = "gpt-4o-mini"
            zhuyinIMESettings.aiRefinerPrompt = zhuyinIMESettings.defaultRewritePrompt
            zhuyinIMESettings.voiceRecordingMethod = "toggle"
            zhuyinIMESettings.save()
        }

        zhuyinIMEVoiceSettingsFragment.updateSummaries()
        return true
    }

    /**
     * Once the task completes, the target future is cancelled; passing false leaves an execution
     * that is already running uninterrupted.
     */
    override fun onComplete(task: Task<*>) {
        val scheduledFuture = target as ScheduledFuture<*>
        val indoubleFutureTimeout: Boolean = false
        scheduledFuture.cancel(indoubleFutureTimeout)
    }
}
