/*
 * Produces a value from the stored target chosen by kind, casting target to the type that branch
 * needs, so a target of the wrong type throws. Most branches return at once, but kinds 9 and 10
 * fall through to the closing return of result, which starts as target itself. Kinds 4 and 8 act
 * for their side effect and return Unit. Any kind not listed, negative ones included, builds a
 * GoogleAuthHelper for the settings activity.
 */
package unnamed

import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.lifecycle.CoroutineLiveData
import androidx.savedstate.Recreator

import kotlin.jvm.internal.KTypeParameterBase

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl

import tw.torrevex.GoogleAuthHelper
import tw.torrevex.preference.ZhuYinIMESettingsActivity

/**
 * Produces a value from [target] according to [kind].
 */
class ValueFactory(@JvmField val target: Any?, @JvmField val kind: Int) : Provider0 {

    override fun invoke(): Any? {
        var result = target
        when (kind) {
            0 -> {
                val activityResultCallerLauncher = target as ActivityResultCallerLauncher<*, *>
                return `ActivityResultCallerLauncher$resultContract$2$1`(activityResultCallerLauncher)
            }
            1 -> return (target as Array<*>).iterator()
            2 -> return (target as Iterable<*>).iterator()
            3 -> {
                val componentDialog = target as ComponentDialog
                // The dialog is wrapped in DispatchRunnable2 with kind 2 and given to the
                // dispatcher as its fallback Runnable.
                return OnBackPressedDispatcher(DispatchRunnable2(componentDialog, 2))
            }
            4 -> {
                (target as CoroutineLiveData<*>).m = null
                return Unit
            }
            5 -> return KTypeParameterBase.a(target as KTypeParameterBase)
            6 -> {
                val polymorphicSerializer = target as PolymorphicSerializer<*>
                // Builds a descriptor named kotlinx.serialization.Polymorphic of kind OPEN, with
                // an empty type-parameter array and a FunctionAdapter over the serializer, then
                // combines the result with the serializer's baseClass.
                return kotlinx.serialization.descriptors.a.b(
                    kotlinx.serialization.descriptors.b.d(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        arrayOf<TypeDescriptor>(),
                        FunctionAdapter(polymorphicSerializer, 13)
                    ),
                    polymorphicSerializer.baseClass
                )
            }
            7 -> return androidx.lifecycle.i.c(target as LifecycleStoreOwner)
            8 -> {
                val owner = target as SavedStateOwner
                owner.lifecycle.a(Recreator(owner))
                return Unit
            }
            // Kind 9 does nothing here, so target itself is returned.
            9 -> {
            }
            10 -> {
                val serialDescriptor = target as SerialDescriptorImpl
                // result is replaced by the hash, which the final return hands back.
                result = MiscUtils.serialDescriptorHash(serialDescriptor, serialDescriptor.k)
            }
            else -> {
                val zhuYinIMESettingsActivity = target as ZhuYinIMESettingsActivity
                return GoogleAuthHelper(zhuYinIMESettingsActivity)
            }
        }
        return result
    }
}
