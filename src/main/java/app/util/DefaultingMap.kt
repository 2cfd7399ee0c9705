/*
 * Read-only map view that forwards every Map member to map and adds getOrDefault, which falls back
 * to defaultFunction for absent keys.
 */
package app.util

class DefaultingMap<K, V>(override val map: Map<K, V>, val defaultFunction: Lambda1<in K, out V>) : DefaultValueMap<K, V> {

    override val keys: Set<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun get(key: K): V? = map.get(key)

    override val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    override val values: Collection<V>
        get() = map.values

    override fun equals(other: Any?): Boolean = map.equals(other)

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    override fun getOrDefault(key: K): V {
        val value = map.get(key)
        // containsKey separates a missing key from one stored with null: for {a=null}, key a
        // returns null, while an absent b returns defaultFunction(b). The default is computed on
        // each call and never stored.
        @Suppress("UNCHECKED_CAST")
        return if (value == null && !map.containsKey(key)) defaultFunction.invoke(key) else value as V
    }
}
