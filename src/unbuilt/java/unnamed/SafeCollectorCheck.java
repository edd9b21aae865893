/*
 * Fold step that checks each element of an emitting coroutine's context against the context held
 * by the flow collector, and counts the matches. A Job element passes when climbing from the
 * emitter's job through ScopeCoroutine parents reaches the collector's job; otherwise it throws.
 * Every other element must be the very same instance the collector holds. For example, a context
 * of three matching elements folds 0, 1, 2, 3.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Validates that flow emissions come from the same coroutine.
 */
public final class SafeCollectorCheck implements BinaryOperation {

    public final SafeCollector collector;

    public SafeCollectorCheck(SafeCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the running count from earlier steps, and obj2 is the current context element.
        int intValue = ((Number) obj).intValue();
        CoroutineElement $this$fold = (CoroutineElement) obj2;
        ContextKey key = $this$fold.getKey();
        // The element that the collector's u stores under the same key, or the expected parent
        // when the key is the job key.
        CoroutineElement element = this.collector.u.get(key);
        if (key == CoroutineJob2.KEY) {
            CoroutineJob2 expectedParent = (CoroutineJob2) element;
            CoroutineJob2 currentParent = (CoroutineJob2) $this$fold;
            // Climbs from the emitting job through ScopeCoroutine wrappers by following the parent
            // of the job that V returns. It stops at the expected parent, at a job that is not a
            // ScopeCoroutine, or at null.
            while (currentParent != null) {
                if (currentParent == expectedParent || !(currentParent instanceof ScopeCoroutine)) {
                    break;
                }
                CoroutineJob job = ((ScopeCoroutine) currentParent).V();
                if (job != null) {
                    CoroutineJob2 parent = job.getParent();
                    currentParent = parent;
                } else {
                    currentParent = null;
                }
            }
            // Reaching anything other than the expected parent, null included, means the emission
            // came from another coroutine.
            if (currentParent != expectedParent) {
                StringBuilder sb = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                sb.append(currentParent);
                sb.append(", expected child of ");
                sb.append(expectedParent);
                sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                throw new IllegalStateException(sb.toString().toString());
            }
            // A matching job counts once. When both sides have no job, the count stays the same.
            if (expectedParent != null) {
                return Integer.valueOf(intValue + 1);
            }
            return Integer.valueOf(intValue);
        }
        // A non-identical element turns the result into Integer.MIN_VALUE. Later steps add at most
        // one each, so the total stays far below any normal count.
        return element != $this$fold ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
    }
}
