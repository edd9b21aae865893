/*
 * Produces one activity-scoped object per kind when invoked. Kind 0 reports the activity fully
 * drawn. Kind 1 builds a FullyDrawnReporter, and kind 2 builds a SavedStateViewModelFactory seeded
 * with the intent extras. Any other kind builds an OnBackPressedDispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory

class ActivityFactory(
    val activity: ComponentActivity,
    val kind: Int,
) : Provider0 {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            1 -> return FullyDrawnReporter(
                activity.reportFullyDrawnExecutor,
                ActivityFactory(activity, 0)
            )
            2 -> return SavedStateViewModelFactory(
                activity.application,
                activity,
                activity.intent?.extras,
            )
            else -> {
                val dispatcher = OnBackPressedDispatcher(ComponentActivityTask(activity, 0))
                // Below API 33 the dispatcher is returned without this step. From API 33 on, the
                // handoff happens on the main thread: off it, the work is posted to the main
                // looper; on it, it runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(ActionRunnable(4, activity, dispatcher))
                    } else {
                        activity.a_2.a(
                            LifecycleEventHandler(0, dispatcher, activity)
                        )
                    }
                }
                // When posted, the dispatcher is returned before the posted work has run.
                return dispatcher
            }
        }
    }
}
