/*
 * Wraps a ByteArray as a collection of ByteValue elements without copying. Reads and writes go
 * straight to the backing array.
 */
package app.util

@JvmInline
value class UByteArray(val data: ByteArray) : Collection<ByteValue> {

    /**
     * Creates a zero-filled backing array of the given size.
     */
    constructor(size: Int) : this(ByteArray(size))

    operator fun get(index: Int): ByteValue = ByteValue(data[index])

    operator fun set(index: Int, value: ByteValue) { data[index] = value.value }

    override val size: Int get() = data.size
    /**
     * Membership is checked on the raw byte inside the ByteValue.
     */
    override fun contains(element: ByteValue) = data.contains(element.value)

    // Elements that are not ByteValue make the check fail instead of throwing.
    override fun containsAll(elements: Collection<ByteValue>) =
        (elements as Collection<*>).all { it is ByteValue && data.contains(it.value) }

    override fun isEmpty() = data.size == 0
    /**
     * ByteValueIterator walks the backing array directly, so writes made during iteration become
     * visible to it.
     */
    override fun iterator(): Iterator<ByteValue> = ByteValueIterator(data)
}
