/*
 * A flow step that runs its transform against its upstream collector. When that upstream is itself
 * a FlowWrapper, it then collects the upstream in turn.
 */
package app.util

import kotlin.coroutines.coroutineContext

class FlowWrapper<T>(
    private val upstream: FlowCollector2<T>,
    private val transform: suspend FlowCollector2<T>.() -> Unit
) : FlowCollector2<T> {
    override suspend fun emit(value: T): Unit {
        upstream.emit(value)
    }

    suspend fun collect() {
        // The transform runs on a SafeCollector bound to the caller's coroutine context, never on
        // upstream directly.
        val safe = SafeCollector<T>(upstream, coroutineContext)
        try {
            safe.transform()
        } finally {
            // The release runs even if transform throws, and in that case the upstream is not
            // collected.
            safe.releaseIntercepted()
        }
        val parent = upstream
        if (parent is FlowWrapper<*>) {
            parent.collect()
        }
    }
}
