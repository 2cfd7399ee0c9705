/*
 * Flow that wraps each collector in a ForwardingCollector before collecting from the source flow.
 */
package app.util

class ForwardingFlow(@JvmField val source: Flow2<Any?>) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        source.collect(ForwardingCollector(collector))
    }
}
