package app.util

object SequenceFilters {
    /** The items of [source] for which [predicate] is false. */
    @JvmStatic
    fun <T> filterNot(source: SimpleIterable<T>, predicate: (T) -> Boolean): SimpleIterable<T> {
        @Suppress("UNCHECKED_CAST")
        return FilteringOwner(source, false, predicate as (Any?) -> Boolean) as SimpleIterable<T>
    }
}
