package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class FlatMapCollector(
    val upstream: Flow2,
    val parallelism: Int,
    val transform: Function1<Flow2, Flow2>,
    val context: CoroutineContext,
) : Flow2 {
    override fun collect(collector: FlowCollector2, completion: Continuation<Any?>): Any? {
        val flowContext = completion.context.minusKey(ChannelBase.Key)
        val a = FlowCollector3.flowOnContext(upstream, flowContext)
        val b = FlowCollector3.buffer(a, parallelism)
        val c = transform.invoke(b)
        val d = FlowCollector3.flowOnContext(c, context)
        val e = FlowCollector3.buffer(d, parallelism)
        val outcome = e.collect(DelegatingFlowCollector(collector), completion)
        if (outcome === CoroutineIntrinsics.getSuspended()) {
            return outcome
        }
        return Unit
    }
}
