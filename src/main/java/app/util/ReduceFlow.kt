package app.util

/** One value: the values of [source] reduced by [operation], from the first to the last; an empty source fails. */
class ReduceFlow<T>(private val source: Flow2<T>, private val operation: suspend (T, T) -> T) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        var accumulator: Any? = NoValue
        source.collect { value ->
            @Suppress("UNCHECKED_CAST")
            accumulator = if (accumulator === NoValue) value else operation(accumulator as T, value)
        }
        if (accumulator === NoValue) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        collector.emit(accumulator as T)
    }

    private object NoValue
}
