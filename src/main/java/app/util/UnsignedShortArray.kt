/*
 * Shows a ShortArray as a fixed-size collection of ShortValue, wrapping each element on read and
 * storing its data on write.
 */
package app.util

@kotlin.jvm.JvmInline
public value class UnsignedShortArray(public val storage: ShortArray) : Collection<ShortValue> {
    // Collection<ShortValue> implementation
    override val size: kotlin.Int get() = storage.size
    /**
     * Linear scan of the backing array for the wrapped short.
     */
    override fun contains(element: ShortValue): kotlin.Boolean = storage.contains(element.data)
    /**
     * Any element that is not a ShortValue makes the result false, and an empty argument gives
     * true.
     */
    override fun containsAll(elements: Collection<ShortValue>): kotlin.Boolean = (elements as Collection<*>).all { it is ShortValue && storage.contains(it.data) }
    override fun isEmpty(): kotlin.Boolean = storage.size == 0
    override fun iterator(): Iterator<ShortValue> = ShortArrayIterator(storage)

    /**
     * Allocates a zero-filled backing array, and a negative size throws.
     */
    public constructor(size: kotlin.Int) : this(ShortArray(size))

    public operator fun get(index: kotlin.Int): ShortValue = ShortValue(storage[index])
    public operator fun set(index: kotlin.Int, value: ShortValue) { storage[index] = value.data }
}
