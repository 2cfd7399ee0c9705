/*
 * Runs coroutine blocks on a plain Executor. Equality and hashing use the executor's identity, so
 * two adapters over the same executor are equal.
 */
package app.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** Dispatches each block to [executor]. */
class ExecutorDispatcherAdapter(override val executor: Executor) : DispatcherExecutor() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }

    /**
     * Only an ExecutorService is shut down; any other executor is left as it is.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun equals(other: Any?): Boolean = other is ExecutorDispatcherAdapter && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()
}
