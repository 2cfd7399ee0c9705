package app.util

/** The values of [source] up to the first one that [predicate] refuses; its collection stops there. */
class TakeWhileFlow<T>(private val source: Flow2<T>, private val predicate: suspend (T) -> Boolean) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        source.collectWhile { value ->
            if (predicate(value)) {
                collector.emit(value)
                true
            } else {
                false
            }
        }
    }
}
