package app.util

/** Hands each value on to [collector] and clears [isEmpty] once one came. */
class BoxedCollector(private val isEmpty: BooleanBox, private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        isEmpty.enabled = false
        collector.emit(value)
    }
}
