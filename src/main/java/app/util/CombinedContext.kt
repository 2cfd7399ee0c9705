/*
 * Holds a context as a left-nested chain in which each node pairs an inner context with one
 * element, so lookups go from the newest element toward the innermost. Adding goes through
 * combine, which removes each incoming element's key before it appends that element. Removing a
 * key rebuilds only the part of the chain that changes.
 */
package app.util

/** A context of several elements: [left] and one more [element], whose key [left] doesn't hold. */
class CombinedContext(private val left: CoroutineContext, private val element: JobElement) : CoroutineContext {

    override fun <E : JobElement> get(key: ItemSource<E>): E? {
        var current = this
        while (true) {
            // Walks the chain in a loop, newest element first, and stops at the first left context
            // that is not itself combined.
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, JobElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext = combine(this, context)

    override fun minusKey(key: ItemSource<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // A key found nowhere returns this same object, and if only this node's element is left,
        // that element stands alone instead of forming a one-element chain.
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int = fold(0, IncrementLambda)

    /**
     * Two contexts are equal when their sizes match and each element here is found under its key
     * in the other, so the order in which elements were added does not matter.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() &&
            fold(true) { same, element -> same && other[element.key as ItemSource<JobElement>] == element }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    companion object {
        /** [context]'s elements added to [base], each replacing the one under its key. */
        @JvmStatic
        fun combine(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
            if (context === EmptyContext) base else context.fold(base) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) element else CombinedContext(removed, element)
            }
    }
}
