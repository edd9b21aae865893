package unnamed

import ads_mobile_sdk.dq2

import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialRateLimitExceededException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialStateException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialUnknownException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.CredentialProviderBaseController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController

import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzbq
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentInformation
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.internal.PrimitiveRegistry
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.EnhancedIntentService

import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref
import kotlin.text.Regex

import tw.torrevex.billing.PurchaseResult
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.RewardTerminal

/**
 * One class serves many callback interfaces. The mode and the two untyped slots decide the
 * meaning, and each method casts primary and secondary to what its mode expects, so a mismatched
 * pairing fails with ClassCastException.
 */
class MultiModeCallback(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    PurchaseFinishedListener,
    OnFailureListener,
    KeysetEntryPrimitiveFactory,
    SynchronizationGuard.CriticalSection<Any?>,
    ComponentFactory<Any?>,
    OnCompleteListener<Any?>,
    ColorChangeListener {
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

        val dismissedCallback = ConsentFormDismissedCallback(gatheringListener, 0)
        val consentSdk = zza.a(activity)
        // When this check passes, the dismissed callback runs at once with no error and no form is
        // loaded.
        if (consentSdk.b().a()) {
            dismissedCallback.onConsentFormDismissed(null)
            return
        }
        (consentSdk.d().i.get() as Queue<Long>).add(System.currentTimeMillis())
        val formLoader: zzbq = consentSdk.c()
        com.google.android.gms.internal.consent_sdk.a.a()
        formLoader.a(zzbo(activity, dismissedCallback), zzbp(dismissedCallback))
    }

    /**
     * CallbackToFutureAdapter uses the returned value only as a debug label for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return ads_mobile_sdk.re.a(primary as Context, secondary as ads_mobile_sdk.p5, completer)
    }

    override fun onPurchaseFinished(purchaseResult: PurchaseResult, purchases: ArrayList<*>) {
        val context = secondary as RewardTerminal
        val sku = primary as String
        val tag = context.logTag
        Log.d(tag, "Purchase finished: $purchaseResult, purchase: $purchases")

        // Without a billing helper the result is dropped and only the buttons refresh.
        if (context.billingHelper == null) {
            context.updateButtons()
            return
        }

        // Response code 0 takes the success path. Any other code refreshes the buttons and shows
        // the raw result in a long toast.
        if (purchaseResult.responseCode == 0) {
            for (purchase in purchases as ArrayList<Purchase>) {
                // Only the first product id of each purchase is compared with the sku.
                val productId = purchase.a()[0] as String
                if (sku == productId) {
                    // A matching purchase in any other state counts as canceled and only shows a
                    // toast.
                    if (purchase.b() == 1) {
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
                        context.updateButtons()
                        context.showInfoDialog(
                            R.string.pref_reward_torrevex_title,
                            R.string.thanks_rewarding
                        )
                        // Further purchases in the list are still checked after a reward is
                        // granted.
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
            return
        }

        context.updateButtons()
        val message = context.getString(R.string.rewarding_cannot_proceed) + ": " + purchaseResult
        Log.d(tag, message)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onFailure(ex: Exception) {
        var createErrorType = "CREATE_INTERRUPTED"
        var getErrorType = "GET_INTERRUPTED"
        when (mode) {
            1 -> {
                val controller = primary as CredentialProviderBeginSignInController
                val signal = secondary as CancellationSignal?
                if (ex is ApiException) {
                    // An ApiException whose status is in CredentialProviderBaseController.b keeps
                    // the INTERRUPTED type. Any other status, and any non-Api exception, is
                    // reported as no credentials.
                    if (!CredentialProviderBaseController.b.contains(ex.a.f)) {
                        getErrorType = "GET_NO_CREDENTIALS"
                    }
                } else {
                    getErrorType = "GET_NO_CREDENTIALS"
                }
                val message = "During begin sign in, failure response from one tap: " + ex.message
                val exception: GetCredentialException =
                    CredentialProviderBaseController.Companion.b(getErrorType, message)
                // The error reaches the caller only through the controller's executor, and it is
                // skipped when CredentialProviderPlayServicesImpl.Companion.a(signal) returns
                // true.
                if (!CredentialProviderPlayServicesImpl.Companion.a(signal)) {
                    controller.f().execute(BeginSignInRunnable(controller, exception, 2))
                }
            }

            2 -> {
                val controller = primary as CredentialProviderCreatePasswordController
                val signal = secondary as CancellationSignal?
                if (ex is ApiException) {
                    // Same mapping as sign-in, but failures that are not listed become
                    // CREATE_UNKNOWN.
                    if (!CredentialProviderBaseController.b.contains(ex.a.f)) {
                        createErrorType = "CREATE_UNKNOWN"
                    }
                } else {
                    createErrorType = "CREATE_UNKNOWN"
                }
                val message = "During save password, found password failure response from one tap " + ex.message
                val exception: CreateCredentialException =
                    CredentialProviderBaseController.Companion.a(createErrorType, message)
                if (!CredentialProviderPlayServicesImpl.Companion.a(signal)) {
                    controller.g.execute(CreatePasswordRunnable(controller, exception, 1))
                }
            }

            3 -> {
                val controller = primary as CredentialProviderCreatePublicKeyCredentialController
                val signal = secondary as CancellationSignal?
                if (ex is ApiException) {
                    if (!CredentialProviderBaseController.b.contains(ex.a.f)) {
                        createErrorType = "CREATE_UNKNOWN"
                    }
                } else {
                    createErrorType = "CREATE_UNKNOWN"
                }
                val message = "During create public key credential, fido registration failure: " + ex.message
                val exception: CreateCredentialException =
                    CredentialProviderBaseController.Companion.a(createErrorType, message)
                if (!CredentialProviderPlayServicesImpl.Companion.a(signal)) {
                    controller.g.execute(CreatePublicKeyRunnable(controller, exception, 0))
                }
            }

            4 -> {
                val controller = primary as CredentialProviderGetSignInIntentController
                val signal = secondary as CancellationSignal?
                if (ex is ApiException) {
                    if (!CredentialProviderBaseController.b.contains(ex.a.f)) {
                        getErrorType = "GET_NO_CREDENTIALS"
                    }
                } else {
                    getErrorType = "GET_NO_CREDENTIALS"
                }
                val message = "During get sign-in intent, failure response from one tap: " + ex.message
                val exception: GetCredentialException =
                    CredentialProviderBaseController.Companion.b(getErrorType, message)
                if (!CredentialProviderPlayServicesImpl.Companion.a(signal)) {
                    controller.g().execute(SignInIntentRunnable(controller, exception, 0))
                }
            }

            else -> {
                val executor = primary as Executor
                val callback = secondary as SignalCredentialCallback
                val error = Ref.ObjectRef<SignalCredentialStateException>()
                error.element = SignalCredentialUnknownException(ex.message)
                // Only status 16 with a "called too frequently" message becomes a rate-limit
                // error. Every other failure stays SignalCredentialUnknownException.
                if (ex is ApiException && ex.a.f == 16) {
                    val message = ex.message
                    if (message != null && message.contains("called too frequently")) {
                        val detail = ex.message
                        // Kept when the message does not match the anchored pattern exactly, or
                        // when the number does not fit an Int.
                        var retryAfter = 600000L
                        if (detail != null) {
                            val minutes = Regex("^SignalCredentialState has been called too frequently\\. Please retry later after (\\d+) minutes\\.$")
                                .find(detail)
                                ?.groups
                                ?.get(1)
                                ?.value
                                ?.toIntOrNull()
                            if (minutes != null) {
                                retryAfter = minutes.toLong()
                            }
                        }
                        error.element = SignalCredentialRateLimitExceededException(retryAfter, ex.message)
                    }
                }
                executor.execute(SignalCredentialRunnable(callback, error, 3))
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(entry: KeysetHandle.Entry): Any? {
        val registry = primary as PrimitiveRegistry
        val source = secondary as PrimitiveClassSource
        // The primitive class comes from the source at call time, and GeneralSecurityException
        // from the registry propagates to the caller.
        return registry.getPrimitive(entry.key, source.primitiveClass())
    }

    override fun execute(): Any? {
        val uploader = primary as Uploader
        when (mode) {
            12 -> {
                val idList = secondary as Iterable<*>
                val eventStore = uploader.c as SQLiteEventStore
                // An empty id list issues no statement at all, so no DELETE runs with an empty
                // set.
                if (idList.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.j(idList)
                    eventStore.b().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                // Each map entry records its Int value as a dropped count under INVALID_PAYLOD,
                // with the key passed as the String argument.
                for (entry in (secondary as HashMap<*, *>).entries) {
                    (uploader.i as SQLiteEventStore).recordLogEventDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        val name = primary as String
        val component = secondary as Component<*>
        try {
            // beginSection and endSection must pair on the same thread. The finally block closes
            // the section even when the factory throws.
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            // Mode 5 passes the intent back to the service. Every other mode forwards the
            // completion source and the task to dq2.a.
            5 -> (primary as EnhancedIntentService).a(secondary as Intent)
            else -> (primary as dq2).a(secondary as TaskCompletionSource<*>, task)
        }
    }

    override fun onColorChanged(color: Int) {
        when (mode) {
            7 -> {
                val background: View = primary as ViewGroup
                val views = secondary as Array<View?>
                background.setBackgroundColor(color)
                // Only the first eight entries are touched, and null views are skipped.
                for (index in 0 until 8) {
                    views[index]?.setBackgroundColor(color)
                }
            }

            else -> {
                val buttons = primary as Array<ImageView>
                val context = secondary as Context
                for (index in 0 until 8) {
                    val button = buttons[index]
                    // mutate() gives each button its own drawable state, so one color filter does
                    // not spread to other users of the same drawable.
                    context.getDrawable(R.drawable.saturated_button)?.mutate()?.let { drawable ->
                        drawable.colorFilter = BlendModeColorFilterCompat
                            .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                        button.setImageDrawable(drawable)
                    }
                }
            }
        }
    }
}
