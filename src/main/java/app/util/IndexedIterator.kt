/*
 * Walks the source of a MappedIterable and pairs each element with its zero-based position.
 */
package app.util

class IndexedIterator<T>(iterable: MappedIterable<T>) : Iterator<IndexedValue<T>> {
    val iterator = iterable.source.iterator()
    var index = 0
    override fun hasNext() = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        val currentIndex = index
        val checkedIndex = index
        index = index + 1
        // Past Int.MAX_VALUE elements the index wraps to Int.MIN_VALUE, so throwIndexOverflow is
        // called before the source is advanced.
        if (checkedIndex < 0) {
            ListUtils2.throwIndexOverflow()
        }
        return IndexedValue(currentIndex, iterator.next())
    }
}
