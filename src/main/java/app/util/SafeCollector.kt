package app.util

/** Hands values on to [collector], but only from the coroutine that collects the flow. */
class SafeCollector<in T>(
    private val collector: FlowCollector<T>,
    private val collectContext: kotlin.coroutines.CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        check(kotlin.coroutines.coroutineContext[kotlinx.coroutines.Job] === collectContext[kotlinx.coroutines.Job])
        collector.emit(value)
    }

    /** Ends the collection; nothing is held between emissions. */
    fun releaseIntercepted() {}
}
