package app.util

// Yields the items of source that are not contained in elements
internal class ConcatSequence<T>(private val elements: Iterable<T>, private val source: SimpleIterable<T>) : SimpleIterable<T> {
    override fun iterator(): Iterator<T> {
        val entries = IterableConversions.toCollection(elements)
        if (entries.isEmpty()) {
            return source.iterator()
        }
        return SequenceFilters.filterNot(source, ContainsPredicate(entries)).iterator()
    }
}
