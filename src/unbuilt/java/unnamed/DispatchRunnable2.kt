package unnamed

import ads_mobile_sdk.dp0
import ads_mobile_sdk.dp1
import android.os.Trace
import android.widget.EditText
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.appcompat.widget.Toolbar
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.Preference
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.events.Event
import kotlin.jvm.internal.Ref
import org.chromium.base.metrics.ScopedSysTraceEvent
import org.chromium.net.impl.JavaUploadDataSinkBase
import tw.torrevex.ZhuYinIME
import tw.torrevex.billing.Consts
import tw.torrevex.core.R
import tw.torrevex.preference.PhrasesToSDDialogFragment
import tw.torrevex.preference.SoundVolumeDialogFragment
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.CandidateView
import tw.torrevex.view.EmojiKeyboardView
import tw.torrevex.view.VerticalViewPager

// Runs one of several deferred actions on [target], selected by [kind].
class DispatchRunnable2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * The event argument is never read; this form only fixes kind 11 with the entry as target.
     */
    constructor(entry: Map.Entry<*, *>, event: Event<*>) : this(entry, 11)

    /**
     * Each kind casts target to one fixed type, so a target of another type throws
     * ClassCastException here, not at construction.
     */
    override fun run() {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val view = target as CandidateView
                // The flag is cleared before commitSelection, so a redraw that commitSelection
                // requests is not skipped as already pending.
                view.pendingRedraw = false
                view.commitSelection()
            }
            1 -> (target as CarouselLayoutManager).e1()
            2 -> ComponentDialog.a(target as ComponentDialog)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as ComputableLiveData<Any?>
                var computed: Boolean
                do {
                    val computing = liveData.d
                    val invalid = liveData.c
                    // Only the run that wins this compareAndSet computes; a losing run leaves at
                    // once, and the winner's outer loop picks up any later invalidation.
                    if (computing.compareAndSet(false, true)) {
                        computed = false
                        var value: Any? = null
                        try {
                            // Draining the invalid flag in a loop folds repeated invalidations
                            // into one published value, the last one computed.
                            while (invalid.compareAndSet(true, false)) {
                                value = liveData.a()
                                computed = true
                            }
                            // A pass that found nothing invalid publishes nothing, so observers
                            // never see a repeated null.
                            if (computed) {
                                liveData.b.h(value)
                            }
                        } finally {
                            // The computing flag is reset even when computing throws; otherwise
                            // every later run would lose the compareAndSet and nothing would be
                            // computed again.
                            computing.set(false)
                        }
                    } else {
                        computed = false
                    }
                } while (computed && invalid.get())
            }
            4 -> {
                val controller = target as CreateDigitalCredentialController
                controller.d().onError(CreateCredentialUnknownException("No provider data returned."))
            }
            5 -> {
                val controller = target as CredentialProviderBeginSignInController
                controller.e()
                    .onError(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }
            6 -> {
                val controller = target as CredentialProviderCreatePasswordController
                controller.f.onError(CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }
            7 -> {
                val controller = target as CredentialProviderGetSignInIntentController
                controller.f()
                    .onError(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            }
            8 -> {
                // An empty ref runs nothing.
                val element = (target as Ref.ObjectRef<*>).element as Provider0?
                element?.invoke()
            }
            9 -> FragmentTransition.b(4, target as ArrayList<*>)
            10 -> {
                val view = target as EmojiKeyboardView
                view.descriptionView.setText(R.string.press_twice_to_send)
                view.selectedEmoji = null
                view.selectedId = -1
            }
            11 -> ((target as Map.Entry<*, *>).key as com.google.firebase.messaging.e).a()
            12 -> {
                val fragmentManager = target as FragmentManager
                for (obj in fragmentManager.o as ArrayList<*>) {
                    obj!!.javaClass
                }
            }
            13 -> {
                val fullyDrawnReporter = target as FullyDrawnReporter
                // The check of d and the two calls share the lock held in c, so concurrent runs
                // cannot interleave between the check and the calls.
                synchronized(fullyDrawnReporter.c) {
                    if (!fullyDrawnReporter.d) {
                        fullyDrawnReporter.b.invoke()
                        fullyDrawnReporter.a()
                    }
                }
            }
            14 -> (target as JavaUploadDataSinkBase).h++
            15 -> {
                val callback = target as org.chromium.net.impl.f
                ScopedSysTraceEvent.a("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback")
                try {
                    callback.run()
                } catch (th: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                    throw th
                }
                // The section is ended on both the normal and the throwing path, keeping trace
                // begin and end calls paired.
                Trace.endSection()
            }
            16 -> MaterialButton.a(target as MaterialButton)
            17 -> (target as MaterialBackOrchestrator).a(true)
            18 -> {
                val fragment: DialogFragment = target as PhrasesToSDDialogFragment
                fragment.h0()
                val activity = ZhuYinIMESettingsActivity.getInstance()
                // The preference screen is refreshed only while a settings activity instance
                // exists; with none, only the fragment call runs.
                if (activity != null) {
                    activity.refreshPreferences(Consts.current())
                }
            }
            19 -> {
                val owner = target as ProcessLifecycleOwner
                val registry: LifecycleRegistry = owner.f
                // ON_PAUSE is dispatched only when the b counter is zero, and c records that it
                // was.
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP also needs c set, so it never reaches the registry before ON_PAUSE.
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            20 -> (target as EditText).requestFocus()
            21 -> {
                val fragment = target as SoundVolumeDialogFragment
                try {
                    // If the sleep is interrupted, the exception is swallowed and
                    // suppressCallbacks stays unchanged.
                    Thread.sleep(150L)
                    fragment.suppressCallbacks = true
                } catch (unused: Exception) {
                }
            }
            22 -> (target as TextInputLayout).e.requestLayout()
            23 -> (target as Toolbar).o()
            24 -> (target as VerticalViewPager).stopIdle()
            25 -> {
                val initializer = target as WorkInitializer
                val store = initializer.d
                val task = TaggedDispatcher(initializer, 15)
                (store as SQLiteEventStore).i(task)
            }
            26 -> (target as ZhuYinIME).sendDownUpKeyEvents(21)
            27 -> (target as Preference).v()
            28 -> (target as dp0).b()
            else -> dp1.a(target as dp1)
        }
    }
}
