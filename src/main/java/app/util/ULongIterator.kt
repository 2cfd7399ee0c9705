package app.util

/** Iterates over the longs of [array] as unsigned values. */
class ULongIterator(private val array: LongArray) : Iterator<ULong> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): ULong {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return array[index++].toULong()
    }
}
