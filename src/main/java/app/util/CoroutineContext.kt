package app.util

/** An indexed set of [JobElement]s, each under its [ItemSource] key. */
interface CoroutineContext {
    /** The element under [key], or null. */
    operator fun <E : JobElement> get(key: ItemSource<E>): E?

    /** Accumulates the elements from left to right with [operation], starting with [initial]. */
    fun <R> fold(initial: R, operation: (R, JobElement) -> R): R

    /** This context with the elements of [context] added, replacing those under the same keys. */
    operator fun plus(context: CoroutineContext): CoroutineContext

    /** This context without the element under [key]. */
    fun minusKey(key: ItemSource<*>): CoroutineContext
}
