/*
 * Shows a map's values as a read-only collection. Size and contains ask the map directly, and the
 * iterator turns each entry from the map's entry iterator into its value.
 */
package app.util

/** The values of [map], read through its entries. */
class ValuesView<V>(private val map: Map<*, V>) : AbstractCollection<V>() {
    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> {
        val entries = map.entries.iterator()
        return object : Iterator<V> {
            override fun hasNext(): Boolean = entries.hasNext()

            override fun next(): V = entries.next().value
        }
    }
}
