package app.util

class CollectSuspendLambda(
    @JvmField val flows: Array<out Flow2>,
    @JvmField val transform: TernaryFunction<*, *, *, *>,
    completion: Continuation2<*>?
) : CoroutineBase(2, completion), BinaryFunction<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var collector: Any? = null

    // Label 0 starts collecting all flows; label 1 resumes after that collection suspended.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.getSuspended()
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException(
                    TextDecoder.decode("", (KeyProvider.value() xor 0xffffa68e.toInt()).toShort())
                )
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val target = collector as FlowCollector2
            val chainState = ChainState(flows)
            val step = TransformStep(transform, null)
            label = 1
            if (ChainRunner.run(target, flows, chainState, step, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    fun invoke(target: FlowCollector2, completion: Continuation2<*>): Any? {
        return (create(target, completion) as CollectSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<UnitValue> {
        val lambda = CollectSuspendLambda(flows, transform, completion)
        lambda.collector = value
        return lambda as Continuation2<UnitValue>
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return invoke(first as FlowCollector2, second as Continuation2<*>)
    }
}
