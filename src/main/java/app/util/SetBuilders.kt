@file:JvmName("SetBuilders")

package app.util

/** The capacity of a hash table that holds [expectedSize] entries without growing (load factor 0.75). */
internal fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

/** A set for a builder to fill, keeping the order of insertion. */
internal fun <E> createSetBuilder(): MutableSet<E> = LinkedHashSet()

/** A set for a builder to fill with about [capacity] elements. */
internal fun <E> createSetBuilder(capacity: Int): MutableSet<E> {
    require(capacity >= 0) { capacity }
    return LinkedHashSet(mapCapacity(capacity))
}

/** The filled [builder] as a read-only set. */
internal fun <E> build(builder: MutableSet<E>): Set<E> = java.util.Collections.unmodifiableSet(builder)
