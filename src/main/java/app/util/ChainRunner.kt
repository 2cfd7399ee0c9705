package app.util

/** The values a combined flow hands on: the latest one of every source, in the sources' order. */
typealias EmitScope = FlowCollector<Any?>

/** Where combine's loop keeps the latest values it hands on. */
object ChainContext {
    /** No array of its own: each step gets the loop's array of latest values itself. */
    @JvmStatic
    fun current(): () -> Array<Any?>? = { null }
}

/** Runs combine's loop ([parallelMapContinuation]) in a scope of its own: the collection ends when every source has ended. */
object ChainRunner {
    @JvmStatic
    suspend fun run(
        receiver: EmitScope,
        flows: Array<FlowSource>,
        arrayFactory: () -> Array<Any?>?,
        transform: suspend (FlowCollector<Any>, Array<Any?>) -> Unit
    ) = kotlinx.coroutines.coroutineScope { parallelMapContinuation(flows, arrayFactory, transform, receiver) }
}

/** Combine's step for [ExecuteSuspendContinuation]: each round's latest values go to [block]. */
class ExecuteSuspendHandler(completion: Continuation<*>?, private val block: SuspendBlock) :
    suspend (FlowCollector<Any>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, values: Array<Any?>) = block(values)
}
