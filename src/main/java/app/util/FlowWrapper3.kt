/*
 * Pairs each value from the source with a running index that starts at zero.
 */
package app.util

/** Each value of [source] with its index. */
class FlowWrapper3<T>(private val source: Flow2<T>) : Flow2<IndexedValue2<T>> {
    override suspend fun collect(collector: FlowCollector2<IndexedValue2<T>>) {
        // The counter belongs to one collect call, so each collection starts again at zero.
        var index = 0
        source.collect { value ->
            if (index < 0) ListUtils2.throwIndexOverflow()
            collector.emit(IndexedValue2(index++, value))
        }
    }
}
