package app.util

/** Walks the first [TakeSequence.count] values of a [TakeSequence]'s source. */
class TakeIterator<T>(sequence: TakeSequence<T>) : Iterator<T> {
    private var left = sequence.count
    private val iterator = sequence.source.iterator()

    override fun next(): T {
        if (left == 0) throw NoSuchElementException()
        left--
        return iterator.next()
    }

    override fun hasNext(): Boolean = left > 0 && iterator.hasNext()
}
