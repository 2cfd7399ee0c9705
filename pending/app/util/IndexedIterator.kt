package app.util

private class IndexedIterator(iterable: MappedIterable) : Iterator<IndexedValue2> {
    val iterator = MappedIterable.getSource(iterable).iterator()
    var index = 0
    override fun hasNext() = iterator.hasNext()
    override fun next(): IndexedValue2 {
        val currentIndex = index
        val checkedIndex = index
        index = index + 1
        if (checkedIndex < 0) {
            ListUtils2.throwIndexOverflow()
        }
        return IndexedValue2(currentIndex, iterator.next())
    }
}
