/*
 * Emits each element of the wrapped array, in array order, to the given collector.
 */
package app.util

class ArrayCollector<T>(@JvmField val items: Array<T>) : FlowSource {
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        items.forEach { collector.emit(it) }
    }
}
