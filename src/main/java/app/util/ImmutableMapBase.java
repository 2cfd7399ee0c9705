package app.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An immutable multimap: an immutable map from each key to the immutable list of its values, and the number of
 * key-value pairs. Its callers read the map under three names ({@code map}, {@code backingMap}, {@code entries}).
 */
public abstract class ImmutableMapBase<K, V> implements Multimap<K, V>, KeyValueContainer<K, V>, Serializable {
    public final transient ImmutableMap<K, ImmutableList<V>> map;
    public final transient ImmutableMap<K, ImmutableList<V>> backingMap;
    public final transient ImmutableMap<K, ImmutableList<V>> entries;
    public final transient int size;

    public ImmutableMapBase(ImmutableMap<K, ImmutableList<V>> map, int size) {
        this.map = map;
        this.backingMap = map;
        this.entries = map;
        this.size = size;
    }

    /** The multimap with keys and values swapped. */
    public abstract ImmutableMapBase<V, K> inverse();

    /** Whether the map holds more than this multimap hands out. */
    public boolean isPartialView() {
        return map.isPartialView();
    }

    /** Every key-value pair, key by key. */
    public AbstractIterator<Map.Entry<K, V>> entryIterator() {
        return new NestedEntryIterator(this);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        for (ImmutableList<V> values : map.values()) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsEntry(@NullableDecl Object key, @NullableDecl Object value) {
        ImmutableList<V> values = map.get(key);
        return values != null && values.contains(value);
    }

    @Override
    public ElementFilter<K> keySet() {
        return map.keySet();
    }

    /** The keys, each counted by its number of values (a view: this multimap never changes). */
    @Override
    public Multiset<K> keys() {
        return new MultimapKeyView(this);
    }

    @Override
    public ImmutableCollection<V> values() {
        List<V> all = new ArrayList<V>(size);
        for (ImmutableList<V> values : map.values()) {
            all.addAll(values);
        }
        return ImmutableList.copyOf(all);
    }

    @Override
    public ImmutableCollection<Map.Entry<K, V>> entries() {
        return new MapEntryCollection<K, V>(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<K, Collection<V>> asMap() {
        return (Map<K, Collection<V>>) (Map<K, ?>) map;
    }

    @Deprecated
    @Override
    public boolean put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public boolean putAll(K key, Iterable<? extends V> values) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        return object == this || object instanceof Multimap && asMap().equals(((Multimap<?, ?>) object).asMap());
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }

    /** The keys multiset that its serialized form ({@link SerializedReference}) rebuilds when read. */
    @Override
    public Object rebuild() {
        return keys();
    }
}
