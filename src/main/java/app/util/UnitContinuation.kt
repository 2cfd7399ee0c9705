package app.util

// Collector that discards every value it receives.
object UnitContinuation : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {}
}
