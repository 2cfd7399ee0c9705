/*
 * Turns a three-argument transform into a collector: each emitted value goes to transform along
 * with collector and the continuation, and transform's suspension marker is returned unchanged.
 */
package app.util

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Collector that hands each value, together with [collector], to [transform].
 */
class FlowCollectorWrapper(
    val transform: ThreeArgFunction<Any?, Any?, Any?, Any?>,
    val collector: FlowCollector2<Any?>
) : FlowCollector2<Any?> {
    /**
     * Gets the raw continuation so the overload below can return either the suspend marker or
     * UnitValue.
     */
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { completion -> emit(value, completion) }

    @JvmName("emitWith")
    fun emit(value: Any?, completion: Continuation<*>): Any? {
        val outcome = transform.invoke(collector, value, completion)
        if (outcome === SuspendMarkers.suspended()) {
            return outcome
        }
        return UnitValue
    }
}
