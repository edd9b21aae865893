/*
 * Runs one deferred action chosen by caseIndex, casting target and argument to the types that case
 * expects. Cases 0 to 2, 4, 5 and 8 pass the argument to a callback. Case 3 sets and clears view
 * tags for a ViewTransition, and case 6 starts ads SDK initialization from the settings activity.
 * Case 7 and the default branch pass both values to one call. A wrong type in either slot throws
 * when run.
 */
package unnamed

import ads_mobile_sdk.dp1
import ads_mobile_sdk.ja2
import ads_mobile_sdk.ps2
import ads_mobile_sdk.r33
import ads_mobile_sdk.yi2
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.SignalCredentialStateResponse
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettingsActivity

class MultiTaskRunnable(
    val caseIndex: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (this.caseIndex) {
            0 -> {
                val callback = this.target as ResourcesCompat.FontCallback
                val tf = this.argument as Typeface
                // Deliver the loaded Typeface to the callback
                callback.onFontRetrieved(tf)
            }
            1 -> {
                val callback = this.target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val newLayoutInfo = this.argument as WindowLayoutInfo
                callback.callback.accept(newLayoutInfo)
            }
            2 -> {
                val consumer = this.target as ResultCallback
                val finalResponse = this.argument as SignalCredentialStateResponse?
                consumer.onResult(finalResponse)
            }
            3 -> {
                val transition = this.target as ViewTransition
                val views = this.argument as Array<View>
                val id = transition.mSetsTag
                // An id of -1 skips this step. Otherwise every view gets the current
                // System.nanoTime() under mSetsTag.
                if (id != -1) {
                    for (view in views) {
                        view.setTag(transition.mSetsTag, System.nanoTime())
                    }
                }
                // Clearing runs after setting, so if mClearsTag equals mSetsTag, the timestamp
                // just written is removed again.
                if (transition.mClearsTag == -1) return
                for (view in views) {
                    view.setTag(transition.mClearsTag, null)
                }
            }
            4 -> {
                val callback = this.target as ResponseListener
                val reply = this.argument as NetworkResponse?
                callback.onSuccess(reply)
            }
            5 -> {
                val callback = this.target as ResponseCallback
                val reply = this.argument as NetworkResponse?
                callback.onSuccess(reply)
            }
            6 -> {
                val activity = this.target as ZhuYinIMESettingsActivity
                val testDeviceIds = this.argument as List<*>?
                val context: Context = activity.applicationContext
                val builder =
                    InitializationConfig.Builder(activity.getString(R.string.admob_app_id))
                val initConfig = InitializationConfig(builder.a, false, false, builder.c, builder.b, null, 0)
                val listener = InitCompleteListener(testDeviceIds)
                val applicationContext = context.applicationContext
                // Initialization continues only when the application context is an Application.
                // Otherwise an error is logged and nothing else runs.
                if (applicationContext is Application) {
                    val componentHolder = ads_mobile_sdk.aq0.b
                    if (!componentHolder.b()) {
                        val threadFactory = r33(null, "WebView")
                        // One core thread, one maximum thread and an unbounded queue make a single
                        // worker that runs queued tasks in submission order.
                        val executor = ThreadPoolExecutor(
                            1,
                            1,
                            Duration.ZERO.toLong(DurationUnit.SECONDS),
                            TimeUnit.SECONDS,
                            LinkedBlockingQueue<Runnable>(),
                            threadFactory,
                        )
                        val dispatcherExecutor = ads_mobile_sdk.yt(executor)
                        // The coroutine started here uses that single-thread dispatcher. It is
                        // started only when componentHolder.b() returns false.
                        kotlinx.coroutines.a.r(
                            ScopeFactory.create(ExecutorCoroutineDispatcherImpl(dispatcherExecutor)),
                            null,
                            null,
                            ads_mobile_sdk.wp0(applicationContext, null),
                            3,
                        )
                    }
                    val componentFactory = ads_mobile_sdk.xp0(context, applicationContext, initConfig)
                    // The SDK component is created once and reused afterwards
                    val component = synchronized(componentHolder) {
                        if (componentHolder.a == null) {
                            componentHolder.a = componentFactory.invoke()
                        }
                        componentHolder.a
                    } as ads_mobile_sdk.x80
                    (component.T0.get() as yi2).a(initConfig.d)
                    val initRunner = component.t2.get() as ads_mobile_sdk.y81
                    // The listener built from testDeviceIds is passed, together with the
                    // component's runner, into the coroutine started here.
                    kotlinx.coroutines.a.s(ads_mobile_sdk.s81(initRunner, listener, null))
                } else {
                    AdsLogger.error(
                        "The provided application context is not an instance of " +
                                "Application. The Google Mobile Ads SDK should not be used from contexts " +
                                "like BroadcastReceivers, only Services and Activities."
                    )
                }
            }
            7 -> {
                val newSdkVersion = this.target as dp1?
                val value = this.argument as String?
                dp1.a(newSdkVersion, value)
            }
            8 -> {
                val callback = this.target as ps2
                val deprecationNotice = this.argument as ja2?
                callback.b(deprecationNotice)
            }
            else -> {
                // This branch covers every caseIndex outside 0 to 8, including negative ones.
                val time = this.target as Int?
                val runnable = this.argument as Runnable?
                r33.a(time, runnable)
            }
        }
    }
}
