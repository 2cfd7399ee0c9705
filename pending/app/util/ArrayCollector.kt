package app.util

class ArrayCollector<T>(@JvmField val items: Array<T>) : FlowSource {
    override suspend fun collect(collector: FlowCollector2) {
        items.forEach { collector.emit(it) }
    }
}
