/*
 * Declares job operations for a context element: start, cancel, attaching children, completion
 * callbacks, state queries and a suspending await.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

interface CoroutineJob2: ContextElement {

    fun attachChild(child: JobSupport): CoroutineJob

    fun cancel(cause: CancellationException?)

    fun onCompletion(handler: CompletionListener): Registration

    fun onCompletionWith(notifyOnCancel: Boolean, invokeNow: Boolean, handler: CompletionListener): Registration

    fun isRunning(): Boolean

    fun childJobs(): JobSequence

    suspend fun awaitCompletion()

    fun isCancelled(): Boolean

    fun cancellationCause(): CancellationException

    fun start(): Boolean

    fun isFinished(): Boolean

    companion object {
        /**
         * KEY is the kotlinx Job.Key, so this element is stored under the same context key as a
         * standard Job.
         */
        @JvmField
        val KEY: Job.Key = Job.Key
    }
}
