/*
 * Base for immutable maps. Factories hand interleaved key-value arrays to HashedImmutableMap or go
 * through ImmutableMapBuilder3, and subclasses supply get and the three create methods. The entry
 * set, key set and values are each built on first request and cached, and equality, hashing and
 * text all come from the entry set. The mutators shown throw, and serialization swaps the map for
 * a SerializedForm that rebuilds it through a builder.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map that can't be changed after it is built; it holds no null keys or values and keeps the order of insertion. */
public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {

    /**
     * The three view caches stay null until first asked for; being transient, they are not written
     * out and are built again on demand.
     */
    @LazyInit
    @NullableDecl
    private transient ElementFilter<Map.Entry<K, V>> entrySet;
    @LazyInit
    @NullableDecl
    private transient ElementFilter<K> keySet;
    @LazyInit
    @NullableDecl
    private transient ImmutableCollection<V> values;

    @SuppressWarnings("unchecked")
    public static <K, V> ImmutableMap<K, V> of() {
        return (ImmutableMap<K, V>) HashedImmutableMap.EMPTY;
    }

    public static <K, V> ImmutableMap<K, V> emptyMap() {
        return of();
    }

    public static <K, V> ImmutableMap<K, V> of(K k1, V v1) {
        // Keys and values share one array, each key at an even index with its value after it; the
        // first argument is the number of pairs.
        return HashedImmutableMap.of(1, new Object[] {k1, v1});
    }

    public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2) {
        return HashedImmutableMap.of(2, new Object[] {k1, v1, k2, v2});
    }

    public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
        return HashedImmutableMap.of(3, new Object[] {k1, v1, k2, v2, k3, v3});
    }

    public static <K, V> ImmutableMapBuilder3<K, V> builder() {
        return new ImmutableMapBuilder3<K, V>();
    }

    @SuppressWarnings("unchecked")
    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        // An existing immutable map is returned as it stands only when it is not a SortedMap and
        // not a partial view; otherwise its entries are copied.
        if (map instanceof ImmutableMap && !(map instanceof java.util.SortedMap)) {
            ImmutableMap<K, V> kvMap = (ImmutableMap<K, V>) map;
            if (!kvMap.isPartialView()) {
                return kvMap;
            }
        }
        return copyOf(map.entrySet());
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
        // A Collection's size presizes the builder; for any other Iterable, 4 is used as the
        // starting capacity.
        int size = (entries instanceof Collection) ? ((Collection<?>) entries).size() : 4;
        return new ImmutableMapBuilder3<K, V>(size).putAllEntries(entries).build();
    }

    public ImmutableMap() {
    }

    public abstract ElementFilter<Map.Entry<K, V>> createEntrySet();

    public abstract ElementFilter<K> createKeySet();

    public abstract ImmutableCollection<V> createValues();

    @Override
    public abstract V get(@NullableDecl Object key);

    @Override
    public ElementFilter<Map.Entry<K, V>> entrySet() {
        ElementFilter<Map.Entry<K, V>> result = entrySet;
        // The field is read once into a local, so the null test and the returned value agree; the
        // first call builds the view and stores it.
        return (result == null) ? entrySet = createEntrySet() : result;
    }

    @Override
    public ElementFilter<K> keySet() {
        ElementFilter<K> result = keySet;
        return (result == null) ? keySet = createKeySet() : result;
    }

    @Override
    public ImmutableCollection<V> values() {
        ImmutableCollection<V> result = values;
        return (result == null) ? values = createValues() : result;
    }

    /** Whether this map shares storage with a larger one (so a copy should not reuse it). */
    public boolean isPartialView() {
        return false;
    }

    public boolean isHashCodeFast() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        // Values are never null, so a non-null get means the key is present.
        return get(key) != null;
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        return values().contains(value);
    }

    @Override
    public final V getOrDefault(@NullableDecl Object key, @NullableDecl V defaultValue) {
        V result = get(key);
        // Because no value is null, a null from get means the key is absent, and only then is the
        // default returned.
        return (result != null) ? result : defaultValue;
    }

    @Override
    @Deprecated
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            // Maps compare by their entry sets, as the Map contract asks, so this map can equal a
            // mutable map holding the same pairs.
            return entrySet().equals(((Map<?, ?>) object).entrySet());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public String toString() {
        // The buffer starts at about 8 characters per entry, at most 1 << 30.
        StringBuilder builder = new StringBuilder(Math.min(size() * 8, 1 << 30)).append('{');
        boolean first = true;
        for (Map.Entry<K, V> entry : entrySet()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.append('}').toString();
    }

    public Object toSerializedForm() {
        return new SerializedForm<K, V>(this);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace, so a SerializedForm is written in place of this
        // map.
        return toSerializedForm();
    }

    /** Keys and values in two arrays; read back through a map builder. */
    static final class SerializedForm<K, V> extends AbstractListMapBase<K, V> {
        private static final long serialVersionUID = 0;

        SerializedForm(ImmutableMap<K, V> map) {
            super(map);
        }

        @Override
        public ImmutableMapBuilder3<K, V> newBuilder(int size) {
            // Supplies the builder, presized for size entries, through which the serialized form
            // is read back into a map.
            return new ImmutableMapBuilder3<K, V>(size);
        }
    }
}
