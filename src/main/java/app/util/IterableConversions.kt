package app.util

object IterableConversions {
    /** [elements] as a collection, copied only when it is not one already. */
    @JvmStatic
    fun <T> toCollection(elements: Iterable<T>): Collection<T> =
        if (elements is Collection<T>) elements else elements.toList()
}
