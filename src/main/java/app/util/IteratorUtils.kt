/*
 * Static iterator helpers that wrap an iterator to yield IndexedValue2 items, drain it through an
 * action, or return it unchanged.
 */
package app.util

open class IteratorUtils : EnumerationAdapter() {
    companion object {
        @JvmStatic
        fun <T> asIndexedIterator(iterator: Iterator<T>): Iterator<IndexedValue2<T>> {
            return IndexedValueIterator(iterator)
        }

        @JvmStatic
        fun <T> forEachIterator(iterator: Iterator<T>, action: (T) -> Unit) {
            while (iterator.hasNext()) {
                action(iterator.next())
            }
        }

        @JvmStatic
        fun <T> identityIterator(iterator: Iterator<T>): Iterator<T> {
            return iterator
        }
    }
}
