/*
 * Immutable two-way map whose pairs sit in one array as key, value, key, value. Lookups, size and
 * the key and entry sets all go through a HashedImmutableMap built over that array. inverse()
 * builds a second instance over the swapped array on first use, and the two instances are linked.
 */
package app.util;

import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** An immutable bimap over alternating keys and values; both keys and values must be unique. */
public final class ArrayFrozenMap<K, V> extends FrozenMap<K, V> {
    public static final ArrayFrozenMap<Object, Object> EMPTY = new ArrayFrozenMap<Object, Object>(new Object[0], 0);

    private final transient ImmutableMap<K, V> forward;
    private final transient Object[] alternatingKeysAndValues;
    private final transient int size;
    @NullableDecl
    private transient ArrayFrozenMap<V, K> inverse;

    public ArrayFrozenMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
        this.forward = HashedImmutableMap.of(size, alternatingKeysAndValues);
        // With more than one pair, a map is also built over the swapped array and then discarded,
        // so that building runs once with the values as keys. For one pair or none this step is
        // skipped.
        if (size > 1) {
            HashedImmutableMap.of(size, swapped());
        }
    }

    private ArrayFrozenMap(Object[] alternatingKeysAndValues, int size, ArrayFrozenMap<V, K> inverse) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
        this.forward = HashedImmutableMap.of(size, alternatingKeysAndValues);
        this.inverse = inverse;
    }

    /** The same pairs with each value before its key. */
    private Object[] swapped() {
        Object[] swapped = new Object[2 * size];
        for (int i = 0; i < size; i++) {
            swapped[2 * i] = alternatingKeysAndValues[2 * i + 1];
            swapped[2 * i + 1] = alternatingKeysAndValues[2 * i];
        }
        return swapped;
    }

    @Override
    @NullableDecl
    public V get(@NullableDecl Object key) {
        return forward.get(key);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ElementFilter<Map.Entry<K, V>> createEntrySet() {
        return forward.entrySet();
    }

    @Override
    public ElementFilter<K> createKeySet() {
        return forward.keySet();
    }

    @Override
    public FrozenMap<V, K> inverse() {
        ArrayFrozenMap<V, K> result = inverse;
        if (result == null) {
            // The private constructor stores this map as the new map's inverse, so
            // inverse().inverse() is this same instance. For example, swapped() turns [a, 1, b, 2]
            // into [1, a, 2, b].
            result = inverse = new ArrayFrozenMap<V, K>(swapped(), size, this);
        }
        return result;
    }
}
