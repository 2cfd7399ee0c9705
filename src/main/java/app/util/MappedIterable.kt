/*
 * Wraps a source iterable so that iterating it yields IndexedValue items through an
 * IndexedIterator built over this wrapper.
 */
package app.util

public class MappedIterable<T>(val source: SimpleIterable<out T>) : SimpleIterable<IndexedValue<out T>> {

    public override fun iterator(): Iterator<IndexedValue<T>> {
        return IndexedIterator<T>(this)
    }
}
