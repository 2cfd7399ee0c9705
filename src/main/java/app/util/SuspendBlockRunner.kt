/*
 * Flow that runs the block with the collector, releases the scope's interception in every case,
 * and then collects next; if the block throws, next is never collected.
 */
package app.util

import kotlin.coroutines.coroutineContext

class SuspendBlockRunner<T>(
    private val block: suspend BlockScope<T>.() -> T,
    private val next: Flow2<T>,
) : Flow2<T> {

    override suspend fun collect(collector: FlowCollector2<T>) {
        val blockScope = BlockScope(collector, coroutineContext)
        try {
            blockScope.block()
        } finally {
            blockScope.releaseIntercepted()
        }

        next.collect(collector)
    }
}
