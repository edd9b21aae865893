package unnamed

import ads_mobile_sdk.dy1
import ads_mobile_sdk.u43
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a block and reports any exception other than cancellation to the implementing [u43], returning null in that case.
 */
interface SafeInvoker {
    suspend fun invokeSuspendSafely(methodName: String, block: dy1): Any? {
        return try {
            block.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (this as u43).a(methodName, e)
            null
        }
    }

    fun invokeSafely(methodName: String, block: Provider0): Any? {
        return try {
            block.invoke()
        } catch (e: Exception) {
            (this as u43).a(methodName, e)
            null
        }
    }
}
