/*
 * Declares the receive side of a channel: suspending and non-suspending receive, select clauses,
 * cancellation and iteration.
 */
package unnamed

import ads_mobile_sdk.q93
import java.util.concurrent.CancellationException
import kotlinx.coroutines.selects.SelectClause1Impl

interface ReceivingChannel {

    suspend fun receive(): Any?

    fun receiveFrom(scope: q93): Any?

    fun onReceive(): SelectClause1Impl

    fun onReceiveCatching(): SelectClause1Impl

    fun tryReceive(): Any?

    fun cancel(cause: CancellationException?)

    operator fun iterator(): ElementIterator
}
