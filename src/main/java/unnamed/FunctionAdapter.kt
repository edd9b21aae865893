/*
 * Runs one of several unrelated actions on invoke(data), chosen by the integer kind and given by
 * casting receiver and data to the types that case expects. Some kinds format collection or map
 * elements with a guard against self-reference. Others copy or check a throwable, and the rest do
 * membership tests or side effects on a view, a shared reference or an activity launcher. Any kind
 * not listed falls to the activity case, and side-effect cases return Unit. A mismatched type
 * throws ClassCastException, except in kinds 8 and 9, whose casts sit inside a try that turns any
 * Throwable into null.
 */
package unnamed

import android.app.PendingIntent
import android.view.View
import androidx.activity.result.IntentSenderRequest
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.RewardTerminal

class FunctionAdapter(
    val receiver: Any?,
    val kind: Int,
) : Invocable {

    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun invoke(data: Any?): Any? {
        when (kind) {

            0 -> {
                // Printing the collection inside itself would recurse without end, so the receiver
                // is replaced by a placeholder.
                return if (data === receiver) "(this Collection)" else "$data"
            }

            1 -> {
                return buildString {
                    (data as Map.Entry<*, *>).let { (k, v) -> append(if (k === receiver) "(this Map)" else "$k").append('=').append(if (v === receiver) "(this Map)" else "$v") }
                }
            }

            8 -> {
                return try {
                    (receiver as Method).invoke(data as Throwable) as Throwable?
                } catch (exception: Throwable) {
                    null
                }
            }

            9 -> {
                return try {
                    val invoke =
                        (receiver as Invocable).invoke(data as Throwable) as Throwable
                    // The result is kept only if its message matches the original's message or the
                    // original's toString(); for example, data with message "x" and a result whose
                    // message is "x" passes, and anything else gives null.
                    if (data.message == invoke.message || invoke.message == data.toString()) invoke else null
                } catch (exception: Throwable) {
                    null
                }
            }

            12 -> {
                return (receiver as DescriptorSchema)
                    .run {
                        // data is an element index, so index 0 yields text shaped like "name:
                        // typeName" for the first element.
                        val data = data as Int
                        "${elementNameAt(data)}: ${descriptorOf(data).typeName}"
                    }

            }

            14 -> {
                (receiver as RewardTerminal).launchPurchase(data as View)
                return Unit
            }

            16 -> {
                return (receiver as Array<*>).contains(data)
            }

            17 -> {
                return (receiver as Collection<Any?>).contains(data)
            }

            18 -> {
                return (receiver as List<Any?>).contains(data)
            }

            20 -> {
                (receiver as Ref.ObjectRef<JsonElement>).element = data as JsonElement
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
