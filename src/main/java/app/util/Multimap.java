package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map from keys to collections of values; a key is present while it has at least one value. */
public interface Multimap<K, V> {

    /** The number of key-value pairs. */
    int size();

    boolean isEmpty();

    boolean containsKey(@NullableDecl Object key);

    boolean containsValue(@NullableDecl Object value);

    boolean containsEntry(@NullableDecl Object key, @NullableDecl Object value);

    boolean put(@NullableDecl K key, @NullableDecl V value);

    boolean remove(@NullableDecl Object key, @NullableDecl Object value);

    boolean putAll(@NullableDecl K key, Iterable<? extends V> values);

    boolean putAll(Multimap<? extends K, ? extends V> multimap);

    Collection<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values);

    Collection<V> removeAll(@NullableDecl Object key);

    void clear();

    /** A live view of the values of the key (empty if it has none). */
    Collection<V> get(@NullableDecl K key);

    Set<K> keySet();

    Multiset<K> keys();

    Collection<V> values();

    Collection<Map.Entry<K, V>> entries();

    Map<K, Collection<V>> asMap();

    @Override
    boolean equals(@NullableDecl Object obj);

    @Override
    int hashCode();
}
