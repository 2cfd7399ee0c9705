/*
 * Live entry-set view over a MapStore. Size, lookups, clearing, single removals and iteration all
 * go straight to the map, so changes show in both. Adding entries is not supported. Bulk removal
 * and retention first call the map's checkMutable, then use the base class's element-by-element
 * logic.
 */
package app.util

class EntrySetView2<K, V>(
    val map: MapStore<K, V>
) : EntrySetView8<Map.Entry<K, V>, K, V>() {

    override fun count(): Int = map.size

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        return map.containsEntry(element)
    }

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun clear() {
        map.clear()
    }

    /**
     * Adding always throws, because entries can only enter through the map itself.
     */
    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * This is not an override. Single-entry removal goes directly to the map.
     */
    fun removeEntry(element: Map.Entry<K, V>): Boolean {
        return map.removeEntry(element)
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return map.containsAllEntries(elements)
    }

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        // checkMutable runs before the base class starts removing. Whatever it enforces therefore
        // applies before any entry is touched.
        map.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        map.checkMutable()
        return super.retainAll(elements)
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        // The unchecked cast assumes the map's iterator yields entries of K and V. A mismatch
        // would only appear when an element is used.
        return map.entriesIterator() as MutableIterator<Map.Entry<K, V>>
    }
}
