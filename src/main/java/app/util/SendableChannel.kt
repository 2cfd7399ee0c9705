/*
 * Element list and flow collector that adds a non-suspending trySendItem, a result channel and
 * closing.
 */
package app.util

interface SendableChannel<T> : ElementList<T>, FlowCollector2<T> {
    abstract override suspend fun emit(value: T)

    abstract fun trySendItem(value: T): Boolean

    abstract fun getResultChannel(): ResultChannel<Int>

    abstract fun closeChannel()
}
