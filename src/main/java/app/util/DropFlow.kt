package app.util

/** The values of [source] after its first [count]. */
class DropFlow<T>(private val source: Flow2<T>, private val count: Int) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        var skipped = 0
        source.collect { value ->
            if (skipped >= count) collector.emit(value) else skipped++
        }
    }
}
