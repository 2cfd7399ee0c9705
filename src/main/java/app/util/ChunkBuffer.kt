package app.util

/** A list of at most [capacity] items that drops from its front; the window that chunked iteration slides. */
class ChunkBuffer<T>(private val buffer: Array<Any?>, filledSize: Int) : AbstractList<T>(), RandomAccess {
    constructor(capacity: Int) : this(arrayOfNulls<Any?>(capacity), 0)

    private val capacity = buffer.size
    private var startIndex = 0

    override var size: Int = filledSize
        private set

    val isFull: Boolean
        get() = size == capacity

    override fun get(index: Int): T {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException(index.toString())
        @Suppress("UNCHECKED_CAST")
        return buffer[(startIndex + index) % capacity] as T
    }

    fun add(element: T) {
        check(!isFull)
        buffer[(startIndex + size) % capacity] = element
        size++
    }

    /** A buffer with the same items and room for more, up to [maxCapacity]. */
    fun grow(maxCapacity: Int): ChunkBuffer<T> {
        val newCapacity = (capacity + (capacity shr 1) + 1).coerceAtMost(maxCapacity)
        val array = arrayOfNulls<Any?>(newCapacity)
        for (i in 0 until size) array[i] = get(i)
        return ChunkBuffer(array, size)
    }

    /** Drops the first [n] items. */
    fun dropFirst(n: Int) {
        require(n in 0..size)
        for (i in 0 until n) buffer[(startIndex + i) % capacity] = null
        if (capacity > 0) startIndex = (startIndex + n) % capacity
        size -= n
    }
}
