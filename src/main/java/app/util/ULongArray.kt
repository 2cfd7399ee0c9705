package app.util

@JvmInline
value class ULongArray @PublishedApi internal constructor(@PublishedApi internal val storage: LongArray) :
    Collection<ULong> {

    /** Creates a new array of the specified [size], with all elements initialized to zero. */
    constructor(size: Int) : this(LongArray(size))

    /**
     * Returns the array element at the given [index]. This method can be called using the index operator.
     */
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun get(index: Int): ULong = storage[index].toULong()

    /**
     * Sets the element at the given [index] to the given [value]. This method can be called using the index operator.
     */
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun set(index: Int, value: ULong): Unit { storage[index] = value.toLong() }

    /**
     * Returns the number of elements in the array.
     */
    public override val size: Int get() = storage.size

    /**
     * Creates an iterator for iterating over the elements of the array.
     */
    public override operator fun iterator(): Iterator<ULong> = ULongIterator(storage)

    /**
     * Checks if the specified [element] is contained in this array.
     */
    public override operator fun contains(element: ULong): Boolean {
        return storage.contains(element.toLong())
    }

    /**
     * Checks if all elements in the specified [elements] collection are contained in this collection.
     */
    public override fun containsAll(elements: Collection<ULong>): Boolean {
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    }

    /**
     * Returns `true` if the collection is empty (contains no elements), `false` otherwise.
     */
    public override fun isEmpty(): Boolean { return storage.size == 0 }
}
