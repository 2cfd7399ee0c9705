/*
 * Adapts a call taking a collector, an argument array and a continuation to body, which receives
 * the collector, the array's first three entries and the continuation. invokeWithArgs builds a new
 * instance for each call, stores collector and args in its fields and starts invokeSuspend, whose
 * label records whether body has already been called.
 */
package app.util

/*
 * Suspend lambda that calls [body] with the collector and the first three entries of an argument array.
 */
@Suppress("UNCHECKED_CAST")
class ArgumentsSuspendLambda(
    completion: Continuation<Any?>?,
    val body: (FlowCollector2<Any?>, Any?, Any?, Any?, Continuation<Any?>) -> Any?
) : SuspendLambda(3, completion), ThreeArgFunction<Any?, Any?, Any?, Any?> {
    var collector: Any? = null
    /**
     * 0 before body is called and 1 after it; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    var label: Int = 0
    var args: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarkers.suspended()
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException(
                    KeyedStringDecoder.decodeStringKeyed(
                        "",
                        (ShiftBits.getSeed() xor 0xffffa44e.toInt()).toShort(),
                        (ShiftBits.getSeed() xor 0xffffcddb.toInt()).toShort()
                    )
                )
            }
            // Resumption after body suspended: a failed result is rethrown, otherwise the call
            // ends with UnitValue.
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val flowCollector = collector as FlowCollector2<Any?>
            // The array needs at least three entries or the indexing below throws.
            val args = this.args as Array<Any?>
            val body = this.body
            val first = args[0]
            val second = args[1]
            val third = args[2]
            // Set before the call so that a resumption after suspension takes the label 1 branch.
            this.label = 1
            val outcome = body.invoke(flowCollector, first, second, third, this)
            // The suspend marker is returned so the caller waits; any other value from body is
            // dropped in favour of UnitValue.
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue
    }

    fun invokeWithArgs(flowCollector: FlowCollector2<Any?>, args: Array<Any?>, completion: Continuation<Any?>?): Any? {
        // A new instance per call keeps collector and args of separate calls apart.
        val lambda = ArgumentsSuspendLambda(completion, body)
        lambda.collector = flowCollector
        lambda.args = args
        return lambda.invokeSuspend(UnitValue)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return invokeWithArgs(p1 as FlowCollector2<Any?>, p2 as Array<Any?>, p3 as Continuation<Any?>?)
    }
}
