/*
 * Collects an upstream flow through a caller-supplied transform and buffers both sides of it with
 * the parallelism capacity. The upstream runs in the caller's context without its Job, and the
 * transformed flow runs in the stored context. Each value reaches the downstream collector through
 * DelegatingFlowCollector.
 */
package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlatMapCollector(
    val upstream: Flow2<Any?>,
    val parallelism: Int,
    val transform: Function1<Flow2<Any?>, Flow2<Any?>>,
    val context: CoroutineContext,
) : Flow2<Any?> {
    /**
     * Bridges the suspend entry point to the continuation-passing overload below.
     */
    override suspend fun collect(collector: FlowCollector2<Any?>): Unit =
        suspendCoroutineUninterceptedOrReturn { completion -> collect(collector, completion as Continuation<Any?>) }

    @JvmName("collectWith")
    fun collect(collector: FlowCollector2<Any?>, completion: Continuation<Any?>): Any? {
        val flowContext = completion.context.minusKey(kotlinx.coroutines.Job)
        val a = FlowCollector3.flowOnContext(upstream, flowContext)
        val b = FlowCollector3.buffer(a, parallelism)
        val c = transform.invoke(b)
        val d = FlowCollector3.flowOnContext(c, context)
        val e = FlowCollector3.buffer(d, parallelism)
        val outcome = e.collect(DelegatingFlowCollector(collector), completion)
        // Passes the suspended marker up so the caller suspends. Any other outcome means
        // collection ended, and the method returns Unit.
        if (outcome === CoroutineIntrinsics.getSuspended()) {
            return outcome
        }
        return Unit
    }
}
