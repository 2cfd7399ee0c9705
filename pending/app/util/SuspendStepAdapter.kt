package app.util

/**
 * Collector that passes each emitted value to a suspend block.
 */
private class SuspendStepAdapter(private val delegate: ObservableSequence) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        delegate.invoke(value)
    }

}
