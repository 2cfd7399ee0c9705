/*
 * Adapts a single-value completable result to channel and flow interfaces. offer and close
 * complete it once, and receive reads the stored value.
 */
package app.util

class ChannelImpl2<T>(ch: ChannelBase) : OwnerRef(true), CompletableResult<T>, Flow<T> {

    init { attachParent(ch) }

    override fun offer(element: T): Boolean = tryComplete(element)

    override fun receive(): T = getCompletedValue() as T

    /**
     * Suspends the caller until the single completion arrives, or returns at once when it already
     * has.
     */
    override fun receiveSuspend(pw: Continuation2<T>): Any? = awaitValue(pw)

    override fun isClosed(): Boolean = true

    override fun close(cause: Throwable): Boolean = tryComplete(Failure(cause))

    override fun <R> produce(context: Selector<in R>, body: BinaryFunction<in T, in Continuation2<R>, out Any?>) {
        registerSelect(context, body)
    }

    override fun asSendChannel(): Flow<T> = this
}
