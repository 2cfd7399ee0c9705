/*
 * A read-only Map whose subclasses supply only the entry set; size, lookups and containment checks
 * are all computed by scanning that set, so get and containsKey take time proportional to the
 * entry count. The key and value views are built on first access and then cached in volatile
 * fields. equals accepts any Map of the same size whose every entry is matched here through get
 * and containsKey. toString builds its separator, prefix and postfix at runtime from keyed
 * code-point transforms, then joins the rendered entries.
 */
package app.util

abstract class AbstractFrozenMap<K, V> : Map<K, V> {
    @Volatile
    private var keySetView: Set<K>? = null
    @Volatile
    private var valuesView: Collection<V>? = null

    /**
     * Every other member is derived from this set, so it should hold one entry per key: a
     * duplicate key would be counted twice by size while get returns only the first match.
     */
    abstract override val entries: Set<Map.Entry<K, V>>

    override val size: Int
        get() = entries.size

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun containsValue(value: V): Boolean {
        // Compares with ==, so a null argument matches entries whose value is null.
        return entries.any { it.value == value }
    }

    override fun containsKey(key: K): Boolean {
        // A key mapped to null still counts as present, because the entry itself is found.
        return findEntry(key) != null
    }

    override fun get(key: K): V? {
        return findEntry(key)?.value
    }

    override val keys: Set<K>
        get() {
            // The view is a KeysView over this map, built once and reused.
            if (keySetView == null) {
                keySetView = KeysView(this)
            }
            return keySetView!!
        }

    override val values: Collection<V>
        get() {
            if (valuesView == null) {
                valuesView = MapValuesCollection(this) as Collection<V>
            }
            return valuesView!!
        }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        // Checking size first means the loop below only has to prove that each of the other map's
        // entries is found here; {a=1} against {a=1, b=2} stops at this check.
        if (size != other.size) return false

        return other.entries.all { other ->
            entryMatches(other)
        }
    }

    /**
     * Returns true when this map holds the entry's key with an equal value; null entries never
     * match.
     */
    fun entryMatches(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) return false
        val key = entry.key
        val nativeValue = entry.value
        val mapValue = get(key as K)
        // The containsKey check separates a missing key from one mapped to null: for entry (x,
        // null) and no x here, get gives null and the values compare equal, yet the entry is
        // rejected.
        if (nativeValue != mapValue || (mapValue == null && !containsKey(key as K))) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        // Encoded texts, decoded one code point at a time
        val separatorKey = (SeedGenerator.getSeed() xor 0xffffa8b5.toInt()).toShort()
        // Sized by the source length, while separatorIndex counts the code points actually
        // written; a surrogate pair yields one code point, so only the first separatorIndex slots
        // are used.
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorIndex = 0
        while (separatorReader.hasMore()) {
            val codePoint = separatorReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Three times the key plus the position is subtracted from the codec index; with key 2
            // at position 1, the shift is 7.
            separatorCodes[separatorIndex] = codec.fromIndex(codec.toIndex(codePoint) - (separatorKey + separatorKey + separatorKey + separatorIndex))
            separatorIndex++
        }
        val prefixKey = (ShiftSource.value() xor 0xffffc7aa.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixIndex = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The shift here is the key plus the position only.
            prefixCodes[prefixIndex] = codec.fromIndex(codec.toIndex(codePoint) - (prefixKey + prefixIndex))
            prefixIndex++
        }
        val postfixKey = (KeyProviderC.value() xor 0xffff8513.toInt()).toShort()
        val postfixStep = (KeyProviderC.value() xor 0xffffb54f.toInt()).toShort()
        val postfixCodes = IntArray("".length)
        val postfixReader = CodePointReader("")
        var postfixIndex = 0
        while (postfixReader.hasMore()) {
            val codePoint = postfixReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Unlike the two loops above, this adds (position × step) xor key to the codec index
            // instead of subtracting.
            postfixCodes[postfixIndex] = codec.fromIndex(((postfixIndex * postfixStep) xor postfixKey.toInt()) + codec.toIndex(codePoint))
            postfixIndex++
        }
        // Each entry is rendered through entryToString.
        return entries.joinToString(
            separator = String(separatorCodes, 0, separatorIndex),
            prefix = String(prefixCodes, 0, prefixIndex),
            postfix = String(postfixCodes, 0, postfixIndex),
            transform = ::entryToString
        )
    }

    private fun entryToString(entry: Map.Entry<K, V>): String {
        // Both key and value go through valueToString, so a map that contains itself never
        // recurses here.
        return valueToString(entry.key) + "" + valueToString(entry.value)
    }

    private fun valueToString(value: Any?): String {
        // A value that is this very map is replaced by fixed unmasked text, which keeps toString
        // from calling itself without end.
        return if (value === this) StringDecoder.unmask("", (ShiftSource.value() xor 0xffffba09.toInt()).toShort()) else value.toString()
    }

    private fun findEntry(key: K): Map.Entry<K, V>? {
        // Returns the first entry in iteration order whose key equals the argument by ==, or null.
        return entries.find { it.key == key }
    }

    companion object
}
