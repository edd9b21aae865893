package unnamed

import kotlin.jvm.internal.Ref

// Adds one element to the folded context; elements that support it are copied or merged with the
// element of the same key still held in the accumulator, which is then removed from it
class ContextFolder(
    val accumulator: Ref.ObjectRef<ContextSet>,
    val copyElements: Boolean,
): BinaryOperation2 {
    override fun invoke(
        context: Any?,
        element: Any?,
    ): Any? {
        context as ContextSet
        element as ContextElement
        // Elements without copy support are added unchanged.
        if (element !is ChildCopyable) return context.plus(element as ContextSet)
        val previousElement = accumulator.element.get(element.key)
        if (previousElement == null) {
            // A copy is made only when copyElements is set; otherwise the same instance is shared.
            return context.plus(if (copyElements) element.copyForChild() else element)
        }
        // The matched key is removed from the accumulator, so each accumulated element is merged
        // at most once.
        accumulator.element = accumulator.element.minusKey(element.key)
        return context.plus(element.mergeForChild(previousElement))
    }
}
