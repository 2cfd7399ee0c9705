/*
 * Runs as a two-argument suspend lambda. When invoked with a flow collector it passes that
 * collector, the steps array, a default factory and the scope wrapped in a HandlerRef to
 * ChainRunner.combine, then finishes with Unit. invoke builds a fresh instance through create,
 * which stores the collector in result, and then drives invokeSuspend. label records whether the
 * state machine is starting (0) or resuming after combine suspended (1).
 */
package app.util

class ChainContinuation(
    @JvmField val steps: Array<Flow2>,
    completion: Continuation2<*>?,
    @JvmField val scope: SuspendBlock3
) : SuspendLambda2(2, completion), SuspendFunction2<FlowCollector2, Continuation2<Any?>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val state = this.label
        // Any label other than 0 or 1 is an unexpected resumption, so it throws instead of running
        // combine again.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException(
                    TextDecoder.decodeRotated("", (KeyProviderC.seed() xor 0xffffd51b.toInt()).toShort())
                )
            }
            // Resuming at label 1 means combine has already completed, so only a failure result
            // needs rethrowing.
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val collector = this.result as FlowCollector2
            val factory = ChainContext.defaultFactory()
            val decoratedScope = HandlerRef(null, scope)
            // label is set before the call so that a resumption after suspension takes the state-1
            // branch.
            this.label = 1
            if (ChainRunner.combine(collector, steps, factory, decoratedScope, this) == suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<UnitValue> {
        val continuation = ChainContinuation(steps, completion, scope)
        continuation.result = value
        return continuation as Continuation2<UnitValue>
    }

    override fun invoke(collector: FlowCollector2, completion: Continuation2<Any?>): Any? {
        // Each invocation gets its own continuation, so concurrent collections don't share label
        // or result.
        return (create(collector, completion) as ChainContinuation).invokeSuspend(UnitValue.INSTANCE)
    }
}
