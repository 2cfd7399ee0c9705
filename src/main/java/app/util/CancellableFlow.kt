package app.util

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** The values of [source], stopping at the next value once the collecting coroutine is cancelled. */
class CancellableFlow<T>(private val source: Flow2<T>) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        source.collect { value ->
            currentCoroutineContext().ensureActive()
            collector.emit(value)
        }
    }
}
