/*
 * Base for entry-set views: contains is final and routes to containsEntry, which subclasses
 * implement.
 */
package app.util

abstract class EntrySetView8<E : Map.Entry<K, V>, K, V> : SizedSet<E>() {

    override fun remove(element: E): Boolean = super.remove(element)

    final override fun contains(element: E): Boolean = containsEntry(element)

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean
}
