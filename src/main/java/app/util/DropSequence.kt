/*
 * Presents a window of another iterable and skips elements lazily, on the first hasNext or next
 * call of each iterator. drop and take return narrowed windows over the same source rather than
 * iterating it.
 */
package app.util

/** The values of [source] from index [startIndex] (included) to [endIndex] (excluded). */
class DropSequence<T>(
    private val source: SimpleIterable<T>,
    private val startIndex: Int,
    private val endIndex: Int
) : SimpleIterable<T>, LimitableSequence<T> {
    init {
        require(startIndex >= 0) { startIndex }
        require(endIndex >= 0) { endIndex }
        require(endIndex >= startIndex) { endIndex - startIndex }
    }

    private val count: Int get() = endIndex - startIndex

    /**
     * For example, with startIndex 2 and endIndex 5, drop(1) gives the window 3 to 5, and drop(3)
     * or more gives an empty iterable.
     */
    override fun drop(n: Int): SimpleIterable<T> =
        if (n >= count) FlowBuilder.empty() else DropSequence(source, startIndex + n, endIndex)

    override fun take(n: Int): SimpleIterable<T> =
        if (n >= count) this else DropSequence(source, startIndex, startIndex + n)

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = source.iterator()
        private var position = 0

        private fun skip() {
            while (position < startIndex && iterator.hasNext()) {
                iterator.next()
                position++
            }
        }

        override fun hasNext(): Boolean {
            skip()
            // A source shorter than startIndex ends the iteration at once.
            return position < endIndex && iterator.hasNext()
        }

        override fun next(): T {
            skip()
            if (position >= endIndex) throw NoSuchElementException()
            position++
            return iterator.next()
        }
    }
}
