/*
 * Each collect opens a fresh subscription on the wrapped channel and emits all its elements.
 */
package app.util

import kotlinx.coroutines.flow.emitAll

class FlowAdapter2<T>(private val flow: BroadcastChannel2<T>) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>): Unit {
        collector.emitAll(flow.openSubscription())
    }
}
