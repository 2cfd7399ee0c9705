package app.util

/** The values of [source] that [predicate] refuses. */
class FilterNotFlow<T>(private val source: Flow2<T>, private val predicate: suspend (T) -> Boolean) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        source.collect { value -> if (!predicate(value)) collector.emit(value) }
    }
}
