package app.util

class MappedFlow(
    @JvmField val flow: Flow2,
    @JvmField val transformer: BinaryFunction<*, *, *>
) : Flow2 {
    override fun collect(collector: FlowCollector2, continuation: Continuation2<*>?): Any? {
        val state = ValueRef()
        val result = flow.collect(MappingCollector(state, collector, transformer), continuation)
        if (result === CoroutineIntrinsics.getSuspended()) {
            return result
        }
        return UnitValue.INSTANCE
    }
}
