package app.util

/** The values of [source] that [predicate] accepts. */
class FilterFlow<T>(private val source: Flow2<T>, private val predicate: suspend (T) -> Boolean) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        source.collect(FilteringFlow(collector, predicate))
    }
}
