/*
 * Adapts a dispatcher to Executor, handing each runnable to dispatch with EmptyContext.
 */
package app.util

import java.util.concurrent.Executor

internal class DispatchedExecutor(@JvmField val dispatcher: AbstractDispatcher) : Executor {
    override fun execute(block: Runnable) {
        dispatcher.dispatch(EmptyContext, block)
    }

    override fun toString(): String = dispatcher.toString()
}
