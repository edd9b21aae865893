/*
 * Declares a processor that takes each packet in a suspending call.
 */
package unnamed

interface SuspendProcessor : ProcessorBase {

    suspend fun process(packet: Any?)
}
