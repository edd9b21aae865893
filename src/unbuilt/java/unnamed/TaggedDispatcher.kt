package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.preference.Preference
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Task
import com.openai.client.okhttp.OkHttpClient
import com.openai.core.http.ProxyAuthenticator
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.Util
import tw.torrevex.billing.BillingHelper
import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.billing.POSTerminal
import tw.torrevex.billing.PurchaseResult
import tw.torrevex.core.R
import tw.torrevex.preference.UserShortcutPreference
import tw.torrevex.preference.VoiceInputPreference
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.preference.ZhuYinIMEVoiceSettingsFragment

/**
 * One object serves many callback interfaces. The method called and the tag choose the behaviour,
 * and target must be the type that branch casts to, or a ClassCastException follows.
 */
class TaggedDispatcher(
    @JvmField val target: Any,
    @JvmField val tag: Int
) :
    Authenticator, DatabaseFunction, Tracker, CriticalWork, PurchaseUpdateListener, LifecycleMarker, Resolver2,
    PreferenceClickFilter, EventListener.Factory, SuccessCallback,
    TaskCompleteListener, ResultListener, ValueListener {

    override fun authenticate(route: Route?, response: Response): Request? {
        val proxyAuthenticator = target as ProxyAuthenticator
        return OkHttpClient.Builder.a(proxyAuthenticator, route, response)
    }

    override fun apply(obj: Any): Any? {
        val sqLiteEventStore = target as SQLiteEventStore
        val sqLiteDatabase = obj as SQLiteDatabase
        // This empties log_event_dropped, then writes the value of the store's b.a() into
        // last_metrics_upload_ms, concatenated into the SQL text.
        sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sqLiteEventStore.b.a()).execute()
        return null
    }

    override fun onPurchasesUpdated(result: PurchaseResult, purchases: ArrayList<*>?) {
        val posTerminal = this.target as POSTerminal
        val billingHelper: BillingHelper? = posTerminal.billingHelper
        val logTag = posTerminal.logTag
        // With no billing helper, the whole update is ignored.
        if (billingHelper != null) {
            val billingResult: Int = result.responseCode
            // Any non-zero response code is shown as a long toast and stops processing.
            if (billingResult != 0) {
                val message = posTerminal.getString(R.string.billing_not_supported_title) + ": " + result
                Log.d(logTag, message)
                Toast.makeText(posTerminal, message, 1).show()
                return
            }
            Log.d(logTag, "Purchase successful.")
            if (purchases != null) {
                for (purchase in purchases as ArrayList<Purchase>) {
                    Log.d(logTag, "Purchase returned: " + result + ", purchase: " + purchase)
                    val productSkuKeys = purchase.a()
                    val productSkuKey = productSkuKeys.getOrNull(0)
                    // Only the first product of each purchase is checked, and purchases of other
                    // products are ignored.
                    if (productSkuKey == "torrevex_extension") {
                        Log.d(logTag, "Purchase is successfully finished.")
                        if (purchase.b() == 1) {
                            LicenseStateMachine.getInstance().applyPurchase(purchase)
                            // 8 is View.GONE.
                            posTerminal.buyButton.visibility = 8
                            posTerminal.cancelButton.setText(R.string.pref_disabled)
                            val helpTextView = posTerminal.findViewById<WebView>(R.id.textview_help)
                            val validLicenseMessage = posTerminal.getString(R.string.thanks_message)
                            helpTextView.loadDataWithBaseURL(null, validLicenseMessage, "text/html", "utf-8", null)
                            posTerminal.findViewById<View>(android.R.id.content).requestLayout()
                        } else {
                            val msg = posTerminal.getString(R.string.billing_transaction_canceled)
                            Log.d(logTag, msg)
                            Toast.makeText(posTerminal, msg, 1).show()
                        }
                    }
                }
            }
        }
    }

    override fun create(call: Call): EventListener {
        val eventListener = target as EventListener
        return Util.a(eventListener, call)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Tags 9 and 11 mark their badge as seen and return false, so the click is not reported as
        // handled. Every other tag resets the voice settings and returns true.
        when (tag) {
            9 -> {
                val userShortcutPreference = target as UserShortcutPreference
                userShortcutPreference.badgePrefs.edit().putBoolean("user_shortcuts_badge_shown", true).apply()
                userShortcutPreference.j()
                return false
            }
            11 -> {
                val voiceInputPreference = target as VoiceInputPreference
                voiceInputPreference.badgePrefs.edit().putBoolean("voice_input_settings_badge_shown", true).apply()
                voiceInputPreference.j()
                return false
            }
            else -> {}
        }
        val zhuyinIMEVoiceSettingsFragment = target as ZhuYinIMEVoiceSettingsFragment
        // Reset Voice Input settings to default
        val zhuyinIMESettings = ZhuYinIMESettings.instance
        // If the settings are unavailable, nothing is reset, but the summaries are still
        // refreshed.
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

    override fun execute(): Any? {
        when (tag) {
            6 -> {
                val sQLiteEventStore = target as SQLiteEventStore
                val clientmetricsBuilder = ClientMetrics.Builder()
                val hashMap = HashMap<Any?, Any?>()
                val sQLiteDatabase = sQLiteEventStore.b()
                // endTransaction in finally commits only if setTransactionSuccessful was reached,
                // so an exception during the query rolls back.
                sQLiteDatabase.beginTransaction()
                val clientMetrics = try {
                    val loadedMetrics = SQLiteEventStore.k(
                        sQLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        com.google.android.datatransport.runtime.scheduling.persistence.a(sQLiteEventStore, hashMap, clientmetricsBuilder, 2)
                    ) as ClientMetrics
                    sQLiteDatabase.setTransactionSuccessful()
                    loadedMetrics
                } finally {
                    sQLiteDatabase.endTransaction()
                }
                return clientMetrics
            }
            7 -> {
                val sQLiteEventStore = target as SQLiteEventStore
                return sQLiteEventStore.a()
            }
            8 -> {
                val sQLiteEventStore = (target as Uploader).i as SQLiteEventStore
                sQLiteEventStore.e(TaggedDispatcher(sQLiteEventStore, 3))
                return null
            }
            else -> {
                val workInitializer = target as WorkInitializer
                val sQLiteDatabase = (workInitializer.b as SQLiteEventStore).b()
                sQLiteDatabase.beginTransaction()
                // The join keeps only contexts that have at least one event, and distinct lists
                // each of them once. Each one is then passed to c.a with 1.
                val transportContexts = try {
                    val loadedContexts = SQLiteEventStore.k(
                        sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()),
                        RuleHolder(7)
                    ) as List<TransportContext>
                    sQLiteDatabase.setTransactionSuccessful()
                    loadedContexts
                } finally {
                    sQLiteDatabase.endTransaction()
                }
                for (context in transportContexts) {
                    workInitializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        val scheduledFuture = target as ScheduledFuture<*>
        val indoubleFutureTimeout: Boolean = false
        // false lets a task that is already running finish instead of interrupting it.
        scheduledFuture.cancel(indoubleFutureTimeout)
    }

    override fun onSuccess(hz: ThreadTimingStats) {
        when (tag) {
            12 -> {
                val successCallback = target as SuccessCallback
                // Posting to the main looper runs the work later on the main thread, never inline
                // in this callback.
                val looper = Looper.getMainLooper()
                val handler = Handler(looper)
                val runnable = MultiTaskRunnable(4, successCallback, hz)
                handler.post(runnable)
                return
            }
            else -> {
                val dispatcher = target as TaggedDispatcher
                val handler = Handler(Looper.getMainLooper())
                val runnable = MultiTaskRunnable(5, dispatcher, hz)
                handler.post(runnable)
                return
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        val receiver = target as ValueReceiver
        receiver.invoke(obj)
    }
}
