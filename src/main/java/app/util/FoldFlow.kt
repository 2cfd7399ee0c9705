package app.util

/** One value: [initial] folded with every value of [source] by [operation], from the first to the last. */
class FoldFlow<T, R>(
    private val initial: R,
    private val source: Flow2<T>,
    private val operation: suspend (R, T) -> R
) : Flow2<R> {
    override suspend fun collect(collector: FlowCollector2<R>) {
        var accumulator = initial
        source.collect { value -> accumulator = operation(accumulator, value) }
        collector.emit(accumulator)
    }
}
