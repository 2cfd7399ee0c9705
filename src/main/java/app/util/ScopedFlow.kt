package app.util

import kotlin.coroutines.coroutineContext

class ScopedFlow<T>(
    private val flow: FlowSource,
    private val block: suspend ScopedCollector<T>.() -> Unit
) : FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The block only runs while the flag is still set after the upstream has completed
        val isEmpty = BooleanBox().also { it.enabled = true }
        flow.collect(BoxedCollector(isEmpty,collector))
        if(!isEmpty.enabled) return
        val scopedCollector = ScopedCollector(collector, coroutineContext)
        try {
            block(scopedCollector)
        } finally {
            scopedCollector.releaseIntercepted()
        }
    }
}
