package app.util

/**
 * Collector that handles each emitted value in the given context.
 */
private class CollectSuspendAdapter(
    private val scope: CoroutineContext,
    private val value: Any?,
    private val block: BlockFunction,
    private val delegate: FlowCollector2,
    private val handler: HandlerRef
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        FlowCollectorOps.withContextUndispatched(scope, Unit, this.value, SuspendLambda3(block, delegate, handler, value, null))
    }
}
