/*
 * Iterator over the values of a map-entry iterator that delegates hasNext and next to it.
 */
package app.util

class MapValueIterator<K : Any, V : Any>(@JvmField val iterator: Iterator<Map.Entry<K, V>>) : Iterator<V> {
    override fun hasNext() = iterator.hasNext()
    override fun next() = iterator.next().value
}
