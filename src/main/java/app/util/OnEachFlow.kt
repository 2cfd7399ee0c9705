package app.util

/** The values of [source], each after [action] has run on it. */
class OnEachFlow<T>(private val source: Flow2<T>, private val action: suspend (T) -> Unit) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        source.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
