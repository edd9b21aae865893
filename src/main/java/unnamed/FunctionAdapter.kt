package unnamed

import android.app.PendingIntent
import android.view.View
import androidx.activity.result.IntentSenderRequest
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.RewardTerminal

/**
 * A one-argument function whose behavior depends on kind. Receiver and data must have the types
 * cast for that kind, or a ClassCastException is thrown.
 */
class FunctionAdapter(
    val receiver: Any?,
    val kind: Int,
) : Invocable {

    override fun invoke(data: Any?): Any? {
        when (kind) {
            14 -> {
                (receiver as RewardTerminal).launchPurchase(data as View)
                return Unit
            }

            else -> {
                (receiver as ZhuYinIMESettingsActivity)
                    .launcherCredentialManagerSelectActionPerform.launch(
                        IntentSenderRequest.Builder((data as PendingIntent).intentSender).build(),
                    )
                return Unit
            }
        }
    }
}
