/*
 * Base map whose size, keys, values and entries are final and come from overridable hooks.
 */
package app.util

import java.util.AbstractMap

abstract class AbstractSnapshotMap<K, V> : AbstractMap<K, V>(), MutableMap<K, V>, SnapshotView {
    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entryView()

    final override val keys: MutableSet<K>
        get() = rawKeys() as MutableSet<K>

    abstract override fun put(key: K, value: V): V
    abstract fun entryView(): MutableSet<MutableMap.MutableEntry<K, V>>

    /**
     * Subclasses change size, keys or values by overriding these raw hooks; the final properties
     * only cast their results.
     */
    open fun rawSize(): Int = super.size

    final override val size: Int
        get() = rawSize()

    open fun rawKeys(): MutableSet<Any?> = super.keys as MutableSet<Any?>

    open fun rawValues(): Collection<Any?> = super.values

    final override val values: MutableCollection<V>
        get() = rawValues() as MutableCollection<V>
}
