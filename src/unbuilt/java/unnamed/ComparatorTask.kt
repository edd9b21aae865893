/*
 * Supplies one of four orderings chosen by kind, casting target and both arguments to the types
 * that ordering needs. One case orders byte-array keys by their own length and then by the length
 * of the value mapped to them in a map held in a shared reference. Another defers to a fold
 * function and truncates its numeric result. A third orders buttons in a group, and any other kind
 * delegates to the schema generator configuration's member comparator.
 */
package unnamed

import com.github.victools.jsonschema.generator.MemberScope
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonGroup
import kotlin.jvm.internal.Ref
import tw.torrevex.preference.ExportUserPhrasesDialogFragment

@Suppress("UNCHECKED_CAST")
class ComparatorTask(
    val target: Any,
    val kind: Int,
) : Comparator<Any>
{

    override fun compare(o1: Any?, o2: Any?): Int {

        when (kind) {

            0 -> {
                val r0 = target as Ref.ObjectRef<Any?>
                val bbb1 = o1 as ByteArray
                val bbb2 = o2 as ByteArray
                // Both arguments must be keys of the map in the shared reference; a missing key
                // throws NullPointerException at !!.
                val addr1 = (r0.element as Map<ByteArray, ByteArray>)[bbb1]!!
                val addr2 = ((r0.element) as Map<ByteArray, ByteArray>)[bbb2]!!
                // Only sizes are compared, never contents. For example, keys of sizes 3 and 3
                // whose values have sizes 2 and 5 give -1, and equal sizes in both give 0.
                if (bbb1.size > bbb2.size) {
                    return 1
                }
                if (bbb1.size < bbb2.size) {
                    return -1
                }
                if (addr1.size > addr2.size) {
                    return 1
                }
                if (addr1.size < addr2.size) {
                    return -1
                }
                return 0
            }

            1 -> {
                // The result must be a Number and is truncated by toInt(), so 2.7 becomes 2.
                return (((target) as ContextFoldFunction)(
                    o1,
                    o2,
                ) as Number).toInt()
            }

            2 -> {
                val him0 = target as MaterialButtonGroup
                val replicated0 = o1 as MaterialButton
                val replicated1 = o2 as MaterialButton
                var retVal: Int

                // Order first by the button's u flag, false before true.
                retVal = replicated0.u.compareTo(replicated1.u)
                if (retVal == 0) {
                    // Then by pressed state, an unpressed view before a pressed one.
                    retVal = replicated0.isPressed.compareTo(replicated1.isPressed)
                    if (retVal == 0) {
                        // Then by view index in the container.
                        retVal = him0.indexOfChild(replicated0).compareTo(him0.indexOfChild(
                            replicated1,
                        ))
                    }
                }
                return retVal
            }

            else -> {
                val collectorImpl0 = target as GeneratorContext
                val member10 = o1 as MemberScope
                val member11 = o2 as MemberScope
                // The context must be a SchemaGeneratorConfigImpl, or the cast throws
                // ClassCastException.
                val member12 = (collectorImpl0 as SchemaGeneratorConfigImpl).d.s
                return member12.compare(member10, member11)
            }
        }
    }
}
