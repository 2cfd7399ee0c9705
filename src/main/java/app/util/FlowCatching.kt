package app.util

/** Collects [flow] into [collector]; gives back what it threw, or null when it completed. */
suspend fun <T> collectCatching(flow: Flow<T>, collector: FlowCollector<T>): Throwable? =
    try {
        flow.collect(collector)
        null
    } catch (e: Throwable) {
        e
    }
