package unnamed

import android.app.PendingIntent
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.TypeReference
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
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

    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun invoke(data: Any?): Any? {
        when (kind) {

            0 -> {
                // The identity check stops a collection that contains itself from recursing while
                // it is printed.
                return if (data === receiver) "(this Collection)" else "$data"
            }

            1 -> {
                // Each key and value that is the map itself prints as "(this Map)".
                return buildString {
                    (data as Map.Entry<*, *>).let { (k, v) -> append(if (k === receiver) "(this Map)" else "$k").append('=').append(if (v === receiver) "(this Map)" else "$v") }
                }
            }

            2 -> {
                return (receiver as ContextualSerializer<*>)
                    .run {
                        // Uses the fallback serializer's annotations, or an empty list when there
                        // is no fallback.
                        val annotations =
                            fallbackSerializer?.descriptor?.annotations ?: emptyList()
                        (data as ClassSerialDescriptorBuilder).annotations = annotations
                    }

            }

            3 -> {
                (receiver as CreateDigitalCredentialController)
                    .apply {
                        // Kinds 3 to 7 pass the exception to the controller's executor, so the
                        // callback runs there and not on the calling thread.
                        receiver.e().execute(
                                    DigitalCredentialTask(
                                        this@apply,
                                        data as CreateCredentialException,
                                        0,
                                    ),
                                )
                    }
                return Unit
            }

            4 -> {
                (receiver as CreatePasswordCredentialController)
                    .apply {
                        receiver.executor.execute(
                                    CredentialCallbackTask(
                                        this@apply,
                                        data as CreateCredentialException,
                                        1,
                                    ),
                                )
                    }
                return Unit
            }

            5 -> {
                (receiver as CreatePublicKeyCredentialController)
                    .apply {
                        receiver.executor.execute(
                                    PublicKeyResultNotifier(
                                        this@apply,
                                        data as CreateCredentialException,
                                        1,
                                    ),
                                )
                    }
                return Unit
            }

            6 -> {
                (receiver as CredentialProviderCreatePasswordController).apply {
                    receiver.executor.execute(
                                CreateTask(
                                    this@apply,
                                    data as CreateCredentialException,
                                    0,
                                ),
                            )
                }
                return Unit
            }

            7 -> {
                (receiver as CredentialProviderCreatePublicKeyCredentialController).apply {
                    receiver.executor.execute(
                                CreateKeyTask(
                                    this@apply,
                                    data as CreateCredentialException,
                                    2,
                                ),
                            )
                }
                return Unit
            }

            8 -> {
                // Any failure of the reflective call, including a result that is not a Throwable,
                // yields null.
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
                    // The new throwable is kept only if its message equals the original's message
                    // or the original's toString(). Otherwise, or if creation throws, the result
                    // is null.
                    if (data.message == invoke.message || invoke.message == data.toString()) invoke else null
                } catch (exception: Throwable) {
                    null
                }
            }

            10 -> {
                return (receiver as MatchGroups).groupAt(data as Int)
            }

            11 -> {
                // The result is Unit, since the block ends in an assignment.
                return (receiver as ObjectSerializer<*>).run {
                     (data as ClassSerialDescriptorBuilder).annotations = _annotations
                }

            }

            12 -> {
                return (receiver as DescriptorSchema)
                    .run {
                        val data = data as Int
                        "${elementNameAt(data)}: ${descriptorOf(data).typeName}"
                    }

            }

            // A polymorphic value is described as two elements, a string "type" and a contextual
            // "value". For example, base class Shape gives
            // "kotlinx.serialization.Polymorphic<Shape>".
            13 -> {
                return (receiver as PolymorphicSerializer<*>)
                    .run {
                        (data as ClassSerialDescriptorBuilder).run {
                            element("type", StringSerializer.descriptor)
                            element(
                                "value",
                                buildSerialDescriptor(
                                    "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                                    SerialKind.CONTEXTUAL,
                                ),
                            )
                            annotations = _annotations
                        }
                    }

            }

            14 -> {
                (receiver as RewardTerminal).launchPurchase(data as View)
                return Unit
            }

            15 -> {
                return (receiver as Provider0).invoke()
            }

            16 -> {
                // Membership here and in kinds 17 and 18 is tested with equals, not identity.
                return (receiver as Array<*>).contains(data)
            }

            17 -> {
                return (receiver as Collection<Any?>).contains(data)
            }

            18 -> {
                return (receiver as List<Any?>).contains(data)
            }

            19 -> {
                // Returns the receiver unchanged and ignores data.
                return receiver as ResultListener
            }

            20 -> {
                (receiver as Ref.ObjectRef<JsonElement>).element = data as JsonElement
                return Unit
            }

            21 -> {
                // Elements are added as first, second, third, and their indices follow that order.
                return (receiver as TripleSerializer<*, *, *>)
                    .run {

                        (data as ClassSerialDescriptorBuilder).element("first", aSerializer.descriptor)

                        data.element("second", bSerializer.descriptor)

                        data.element("third", cSerializer.descriptor)

                    }

            }

            22 -> {
                return (receiver as TypeReference).a(data as KTypeProjection)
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
