/*
 * Converts between Executor and AbstractDispatcher and unwraps an existing adapter rather than
 * wrapping it twice. An executor that is already a DispatchedExecutor yields its dispatcher, and a
 * dispatcher that is a DispatcherExecutor yields its executor. Anything else, including every
 * ExecutorService, gets a new adapter.
 */
package app.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

object DispatcherBridge {
    @JvmStatic
    fun fromExecutorService(service: ExecutorService): DispatcherExecutor {
        return ExecutorDispatcherAdapter(service as Executor)
    }

    @JvmStatic
    fun toDispatcher(executor: Executor): AbstractDispatcher {
        val wrapped = executor as? DispatchedExecutor
        return if (wrapped == null) ExecutorDispatcherAdapter(executor) else wrapped.dispatcher
    }

    @JvmStatic
    fun toExecutor(dispatcher: AbstractDispatcher): Executor {
        val dispatcherExecutor = dispatcher as? DispatcherExecutor
        return if (dispatcherExecutor == null) DispatchedExecutor(dispatcher) else dispatcherExecutor.executor
    }
}
