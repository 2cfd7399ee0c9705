/*
 * Shows an immutable map's entries as a set backed by one flat array in which keys and values
 * alternate. Iteration and copying go through a list view that builds a fresh immutable entry for
 * each index when asked. Membership asks the map itself instead of scanning the array.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The entry set of an array-backed immutable map, read from its alternating keys and values. */
public final class EntryView<K, V> extends ElementFilter<Map.Entry<K, V>> {
    private final transient ImmutableMap<K, V> map;
    private final transient Object[] alternatingKeysAndValues;
    /**
     * Zero when keys sit at even slots and values at odd ones, one for the reverse; keyOffset ^ 1
     * picks the value's slot.
     */
    private final transient int keyOffset;
    private final transient int size;

    public EntryView(ImmutableMap<K, V> map, Object[] alternatingKeysAndValues, int keyOffset, int size) {
        this.map = map;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.keyOffset = keyOffset;
        this.size = size;
    }

    @Override
    public UnmodifiableIterator<Map.Entry<K, V>> iterator() {
        return asList().iterator();
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    @Override
    public ImmutableList<Map.Entry<K, V>> createAsList() {
        return new ImmutableList<Map.Entry<K, V>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Map.Entry<K, V> get(int index) {
                Preconditions6.checkElementIndex(index, size);
                // For index 2 with keyOffset 0 the key is at slot 4 and the value at slot 5; with
                // keyOffset 1 they swap to 5 and 4.
                K k = (K) alternatingKeysAndValues[2 * index + keyOffset];
                V v = (V) alternatingKeysAndValues[2 * index + (keyOffset ^ 1)];
                return new AbstractMap.SimpleImmutableEntry<K, V>(k, v);
            }

            @Override
            public int size() {
                return size;
            }

            @Override
            public boolean isPartialView() {
                return true;
            }
        };
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            Object k = entry.getKey();
            Object v = entry.getValue();
            // A null value never matches, and a right key with a different value is not contained.
            return v != null && v.equals(map.get(k));
        }
        return false;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int size() {
        return size;
    }
}
