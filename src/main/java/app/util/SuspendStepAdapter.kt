package app.util

/**
 * Collector that passes each emitted value to a suspend block.
 */
private class SuspendStepAdapter(private val delegate: SuspendBlock) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        delegate.invoke(value)
    }

}
