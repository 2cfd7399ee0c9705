package app.util

interface SendableChannel<T> : ElementList<T>, FlowCollector2<T> {
    abstract override fun emit(value: T, continuation: Continuation2<in UnitValue>): Any?

    abstract fun trySendItem(value: T): Boolean

    abstract fun getResultChannel(): ResultChannel<Int>

    abstract fun closeChannel()
}
