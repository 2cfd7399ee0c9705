/*
 * Flow source that emits its single stored result once per collect.
 */
package app.util

class SuspendCallWrapper(private val result: Any?) : FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(result)
    }
}
