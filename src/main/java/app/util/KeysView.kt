package app.util

/** The keys of [map], read through its entries. */
class KeysView<K>(private val map: Map<K, *>) : AbstractSet<K>() {
    override val size: Int
        get() = map.size

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<K> = KeyIterator3(map.entries.iterator())
}
