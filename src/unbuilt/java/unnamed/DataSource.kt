/*
 * Source with a suspending fetch taking a BinaryOperation, plus a FlowCollector getter.
 */
package unnamed

interface DataSource {
    suspend fun fetch(oldOp: BinaryOperation): Any?

    fun getData(): FlowCollector
}
