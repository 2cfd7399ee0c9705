/*
 * Flow collector that ignores each emitted value and increments counter.element once per value.
 */
package app.util

class CounterContinuation(
    @JvmField val counter: Counter2
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        counter.element++
    }
}
