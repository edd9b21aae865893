/*
 * Extends ValueResolver with a channel getter and a default runSuspend returning Unit.a.
 */
package unnamed;

import kotlin.Unit;

public interface CoroutineLifecycle extends ValueResolver {
    default Object runSuspend(Continuation continuation) {
        return Unit.a;
    }

    SuspendableBase getChannel();
}
