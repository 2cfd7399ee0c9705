package app.util

/** An element of a [CoroutineContext]; it is a context of one element. */
interface JobElement : CoroutineContext {
    val key: ItemSource<*>

    override fun <E : JobElement> get(key: ItemSource<E>): E? = ElementLookup.findElement(this, key)

    override fun <R> fold(initial: R, operation: (R, JobElement) -> R): R = operation(initial, this)

    override fun minusKey(key: ItemSource<*>): CoroutineContext = ElementLookup.resolveElement(this, key)
}
