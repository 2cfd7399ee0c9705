/*
 * Wraps an insertion-ordered map behind a one-way read-only flag. Every mutator calls checkMutable
 * first, including removal and value changes made through the entry iterator, while reads keep
 * working after build.
 */
package app.util

/** A map that a builder fills; once [build] has made it read-only, every change throws. */
class MapStore<K, V> : java.util.AbstractMap<K, V>(), MutableMap<K, V> {
    private val backing = LinkedHashMap<K, V>()
    private var readOnly = false

    override val size: Int get() = backing.size

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySetView2(this) as MutableSet<MutableMap.MutableEntry<K, V>>

    override fun get(key: K): V? = backing[key]

    override fun containsKey(key: K): Boolean = backing.containsKey(key)

    override fun put(key: K, value: V): V? {
        checkMutable()
        return backing.put(key, value)
    }

    override fun remove(key: K): V? {
        checkMutable()
        return backing.remove(key)
    }

    override fun clear() {
        checkMutable()
        backing.clear()
    }

    /** This map, read-only from now on. */
    fun build(): Map<K, V> {
        // Calling build a second time throws, since the first call already set the flag.
        checkMutable()
        readOnly = true
        return this
    }

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    /**
     * The containsKey test keeps an absent key from matching an entry whose value is null.
     */
    fun containsEntry(entry: Map.Entry<K, V>): Boolean =
        backing.containsKey(entry.key) && backing[entry.key] == entry.value

    fun containsAllEntries(entries: Collection<*>): Boolean =
        entries.all { it is Map.Entry<*, *> && containsEntry(it as Map.Entry<K, V>) }

    fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        checkMutable()
        if (!containsEntry(entry)) return false
        backing.remove(entry.key)
        return true
    }

    fun entriesIterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        val iterator = backing.entries.iterator()
        return object : MutableIterator<MutableMap.MutableEntry<K, V>> {
            override fun hasNext(): Boolean = iterator.hasNext()
            override fun next(): MutableMap.MutableEntry<K, V> {
                val entry = iterator.next()
                // The handed-out entry is a copy. Its setValue writes both the map's entry and the
                // copy, so each reports the new value.
                return object : java.util.AbstractMap.SimpleEntry<K, V>(entry) {
                    override fun setValue(value: V): V {
                        checkMutable()
                        entry.setValue(value)
                        return super.setValue(value)
                    }
                }
            }
            override fun remove() {
                // The read-only check runs before delegating, so a read-only map is not changed
                // through the iterator.
                checkMutable()
                iterator.remove()
            }
        }
    }
}
