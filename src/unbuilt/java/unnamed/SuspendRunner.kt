/*
 * Runs a block on getPayload() with a continuation. COROUTINE_SUSPENDED is passed back so the
 * caller suspends, and any other result is dropped in favor of Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface SuspendRunner : SuspendableBase {
    fun runSuspending(block: BinaryOperation2, continuation: ContinuationImpl): Any? {
        val result = block.invoke(getPayload(), continuation)
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    fun getPayload(): ads_mobile_sdk.ft0
}
