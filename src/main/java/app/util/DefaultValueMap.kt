package app.util

/** A read-only map that gives a default for keys it does not hold. */
interface DefaultValueMap<K, out V> : Map<K, V> {
    val map: Map<K, V>

    fun getOrDefault(key: K): V
}
