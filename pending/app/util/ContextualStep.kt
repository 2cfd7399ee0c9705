package app.util

class ContextualStep(
    @JvmField val delegate: Flow2,
    @JvmField val context: TriFunction
) : Flow2 {

    override fun collect(collector: FlowCollector2, continuation: Continuation2<Any?>): Any? {
        val result = delegate.collect(
            FlowCollectorWrapper(context, collector),
            continuation
        )
        return if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            result
        } else {
            UnitValue.INSTANCE
        }
    }
}
