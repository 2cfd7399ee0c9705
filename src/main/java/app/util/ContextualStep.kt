/*
 * Wraps a flow so that its delegate is collected through a FlowCollectorWrapper built from the
 * context function and the downstream collector. The suspend collect bridges to the
 * continuation-passing overload.
 */
package app.util

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ContextualStep(
    @JvmField val delegate: Flow2<Any?>,
    @JvmField val context: ThreeArgFunction<Any?, Any?, Any?, Any?>
) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector2<Any?>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation -> collect(collector, continuation as Continuation<Any?>) }

    @JvmName("collectWith")
    fun collect(collector: FlowCollector2<Any?>, continuation: Continuation<Any?>): Any? {
        val result = delegate.collect(
            FlowCollectorWrapper(context, collector),
            continuation
        )
        // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends. Any completed
        // result is reported as Unit.
        return if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            result
        } else {
            UnitValue.INSTANCE
        }
    }
}
