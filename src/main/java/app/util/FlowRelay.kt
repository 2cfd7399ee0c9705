/*
 * Re-exposes any flow as Flow2<Any?>, wrapping the downstream collector in ForwardingCollector
 * before collecting the delegate.
 */
package app.util

class FlowRelay(private val delegate: Flow2<*>) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        delegate.collect(ForwardingCollector(collector))
    }
}
