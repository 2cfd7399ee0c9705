package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A multimap read through its keys, each key's values and its map view; the other name the code gives
 * {@link Multimap}, which extends it, so that every multimap is also read as one.
 */
public interface MultiValueMap<K, V> {
    boolean isEmpty();

    boolean containsKey(@NullableDecl Object key);

    Collection<V> get(@NullableDecl K key);

    Collection<V> removeAll(@NullableDecl Object key);

    void clear();

    Set<K> keySet();

    Map<K, Collection<V>> asMap();
}
