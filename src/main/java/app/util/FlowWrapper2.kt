package app.util

/** Each value of [source] as [transform] maps it. */
class FlowWrapper2<T, R>(private val source: Flow2<T>, private val transform: suspend (T) -> R) : Flow2<R> {
    override suspend fun collect(collector: FlowCollector2<R>) {
        source.collect { value -> collector.emit(transform(value)) }
    }
}
