package app.util

/** Iterates over [iterator], pairing each value with its index. */
class IndexedValueIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue2<T>> {
    private var index = 0

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): IndexedValue2<T> {
        val current = index++
        if (current < 0) throw ArithmeticException()
        return IndexedValue2(current, iterator.next())
    }
}
