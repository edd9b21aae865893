/*
 * A ScopeBase that runs blocks as suspending tasks and exposes its TaskScope.
 */
package unnamed

interface ScopedTaskHost : ScopeBase {
    suspend fun runTask(block: TriFunction): Any?

    suspend fun runBlock(block: BinaryOperation2): Any?

    fun getScope(): TaskScope
}
