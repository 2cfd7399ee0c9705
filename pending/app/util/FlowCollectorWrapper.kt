package app.util

/*
 * Collector that hands each value, together with [collector], to [transform].
 */
class FlowCollectorWrapper(
    val transform: ThreeArgFunction<Any?, Any?, Any?, Any?>,
    val collector: FlowCollector2
) : FlowCollector2 {
    override fun emit(value: Any?, completion: Continuation<*>): Any? {
        val outcome = transform.invoke(collector, value, completion)
        if (outcome === SuspendMarkers.suspended()) {
            return outcome
        }
        return UnitValue
    }
}
