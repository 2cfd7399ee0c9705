package app.util

/**
 * Runs all [processors] into the downstream, handing the collected values to [sink].
 */
internal class ChainedProcessor(private val processors: Array<Flow<*>>, private val sink: suspend (Array<Any?>) -> Any?) : Flow<Any?> {
    override suspend fun process(downstream: FlowCollector<Any?>) {
        runChain(downstream, processors, arrayFactory()) { values -> sink(values) }
    }
}
