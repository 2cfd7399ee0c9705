package app.util

/** The first [count] values of [source]; its collection stops after the last of them. */
class TakeFlow<T>(private val source: Flow2<T>, private val count: Int) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        val downstream = DelegatingFlowCollector(collector)
        var consumed = 0
        try {
            source.collect { value ->
                if (++consumed < count) downstream.emit(value) else invokeCollect(downstream, value)
            }
        } catch (e: CollectionAbortedException) {
            e.reclaimAndThrow(downstream)
        }
    }
}
