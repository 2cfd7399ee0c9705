package app.util

/** The values of [source] from the first one that [predicate] refuses. */
class DropWhileFlow<T>(private val source: Flow2<T>, private val predicate: suspend (T) -> Boolean) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        var matched = false
        source.collect { value ->
            if (matched) {
                collector.emit(value)
            } else if (!predicate(value)) {
                matched = true
                collector.emit(value)
            }
        }
    }
}
