package app.util;

import java.util.Comparator;
import java.util.Map;

/**
 * A builder for {@link FrozenMap} instances whose setters return this builder.
 */
public final class ImmutableMapBuilder2<K, V> extends ImmutableMapBuilder3<K, V> {

    /**
     * Creates a new builder.
     */
    public ImmutableMapBuilder2() {
        super();
    }

    /**
     * Creates a new builder, expecting the specified number of entries to be added.
     *
     * @param expectedSize the number of entries this builder should be prepared to hold
     */
    public ImmutableMapBuilder2(final int expectedSize) {
        super(expectedSize);
    }

    @Override
    public ImmutableMapBuilder2<K, V> put(final K key, final V value) {
        super.put(key, value);
        return this;
    }

    @Override
    public ImmutableMapBuilder2<K, V> putEntry(
            final Map.Entry<? extends K, ? extends V> entry) {
        super.putEntry(entry);
        return this;
    }

    @Override
    public ImmutableMapBuilder2<K, V> putAll(final Map<? extends K, ? extends V> map) {
        super.putAll(map);
        return this;
    }

    @Override
    public ImmutableMapBuilder2<K, V> putAllEntries(
            final Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
        super.putAllEntries(entries);
        return this;
    }

    @Override
    public ImmutableMapBuilder2<K, V> orderEntriesByValue(
            final Comparator<? super V> valueComparator) {
        super.orderEntriesByValue(valueComparator);
        return this;
    }

    @Override
    public ImmutableMapBuilder2<K, V> combine(final ImmutableMapBuilder3<K, V> other) {
        super.combine(other);
        return this;
    }

    /**
     * Returns the empty map when nothing was added; otherwise sorts the entries,
     * marks them as used and wraps them in a new map.
     */
    @Override
    public FrozenMap<K, V> build() {
        if (size == 0) {
            return FrozenMap.emptyMap();
        }
        sortEntries();
        entriesUsed = true;
        return new ArrayFrozenMap<>(alternatingKeysAndValues, size);
    }
}
