/*
 * Accumulates key-to-provider entries in insertion order, either one at a time or copied from
 * another map-backed provider, with each method returning the builder for chaining.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapBuilder<K, V, V2> {
    public final LinkedHashMap<K, ValueProvider<V>> entries;

    public MapBuilder(int capacity) {
        this.entries = CollectionUtils.newLinkedHashMapWithExpectedSize(capacity);
    }

    public MapBuilder<K, V, V2> putEntry(K key, ValueProvider<V> value) {
        // decode the message for the key check
        short seed = (short) (KeyTable.getSeedCode() ^ 0x256a);
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyShorts.values;
            codePoints[index] = codec.fromCode(code - (table[index % table.length] ^ seed + index));
            index++;
        }
        // Key and value each pass through KeyWrapper.wrap together with a message before being
        // stored.
        entries.put(
            KeyWrapper.wrap(key, new String(codePoints, 0, index)),
            KeyWrapper.wrap(value, TextDecoder.decode("", (short) (AppUtils.getKeyValue() ^ 0xffffaf63))));
        return this;
    }

    public MapBuilder<K, V, V2> putAll(ValueProvider<Map<K, V2>> entries) {
        // Delegating providers are unwrapped recursively until a non-delegating one is reached;
        // that one must be an UnmodifiableMapHolder, otherwise the cast throws ClassCastException.
        if (entries instanceof DelegatingProvider) {
            return putAll(((DelegatingProvider<Map<K, V2>>) entries).getDelegate());
        }
        this.entries.putAll(UnmodifiableMapHolder.unwrapMap((UnmodifiableMapHolder) entries));
        return this;
    }
}
