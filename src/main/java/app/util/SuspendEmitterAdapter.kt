/*
 * Forwards emitted values to the sink, replacing null with NullMarker.VALUE.
 */
package app.util

class SuspendEmitterAdapter(val flow: ValueSink) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        flow.emitValue(value ?: NullMarker.VALUE)
    }
}
