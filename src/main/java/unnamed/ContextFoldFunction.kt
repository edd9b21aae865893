/*
 * Provides, as one function object chosen by mode, the small fold and compare steps used on
 * coroutine contexts. These include rendering elements as text, merging an element into a context,
 * finding and copying thread-local elements, and counting. A caller fixes the mode once and passes
 * the instance to a fold. In that call, first is the accumulator and second the current element;
 * modes 5 and 6 instead take two plain values. Each branch casts its arguments to the types it
 * expects, so a mode paired with other argument types throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement

class ContextFoldFunction(val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val acc = first as String
                val element = second as Element
                // Separators go only between elements, so folding A and then B gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            1 -> return first

            2 -> {
                val result = first as CoroutineContext
                val element = second as Element
                // Removing the element's key first makes an element with an existing key replace
                // the old one instead of appearing twice.
                result.minusKey(element.key).let { minusKey ->
                    if (minusKey === EmptyCoroutineContext) {
                        return element
                    }

                    // keep the interceptor last in the context
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) {
                        return CombinedContext(minusKey, element)
                    }

                    return minusKey.minusKey(ContinuationInterceptor).let { left ->
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }

            3 -> {
                val plus = first as Boolean
                val element = second as Element
                // Once any copyable thread context element has been seen, the result stays true.
                return plus || element is CopyableThreadContextElement<*>
            }

            4 -> {
                val lhs = first as CoroutineContext
                val rhs = second as Element
                return if (rhs is CopyableThreadContextElement<*>) {
                    lhs.plus(rhs.copyForChild())
                } else {
                    lhs.plus(rhs)
                }
            }

            5 -> {
                val left = first as String
                val right = second as String
                return left.compareTo(right)
            }

            6 -> return first == second

            7 -> {
                val acc = first as Int
                return acc + 1
            }

            8 -> {
                val element = second as Element
                var count = first
                if (element is ThreadContextElement<*>) {
                    // The result is 0 when there are no thread elements and the element itself
                    // after exactly one. After more, it counts 2, 3 and so on, because a stored
                    // element is not an Int and reads as 1.
                    val realCount = (count as? Int) ?: 1
                    count = if (realCount == 0) element else realCount + 1
                }
                return count
            }

            else -> {
                val found = first as ThreadContextElement<*>?
                val element = second as Element
                // Keeps the first thread context element found and ignores later ones.
                return found ?: (element as? ThreadContextElement<*>)
            }
        }
    }
}
