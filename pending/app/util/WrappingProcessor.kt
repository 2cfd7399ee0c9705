/*
 * Adapts an upstream flow by wrapping each downstream collector in a ScopedCollector that applies
 * transform.
 */
package app.util

internal class WrappingProcessor<T: Any, R: Any>(private val upstream: Flow<T>, private val transform: suspend (T) -> R?): Flow<R> {
    override suspend fun process(downstream: FlowCollector<R>) {
        upstream.process(ScopedCollector(downstream, transform))
    }
}
