/*
 * Lets a ChannelImpl serve as a flow collector by handing each emitted value to its send.
 */
package app.util

class CollectorAdapter<T>(private val collector: ChannelImpl<T>) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }
}
