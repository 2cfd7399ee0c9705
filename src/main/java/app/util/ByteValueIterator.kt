package app.util

/** Walks the bytes of [array] as unsigned [ByteValue]s. */
class ByteValueIterator(private val array: ByteArray) : Iterator<ByteValue> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): ByteValue {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return ByteValue(array[index++])
    }
}
