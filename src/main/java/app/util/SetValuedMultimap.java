/*
 * Multimap contract whose values per key form a set. get, removeAll and replaceValues return sets,
 * entries is a set of pairs, and asMap and equals are redeclared.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface SetValuedMultimap<K, V>
        extends Multimap<K, V> {
    @Override
    public Map<K, Collection<V>> asMap();

    @Override
    public boolean equals(@NullableDecl Object other);

    public Set<V> get(@NullableDecl K key);

    public Set<Map.Entry<K, V>> entries();

    public Set<V> removeAll(@NullableDecl Object key);

    public Set<V> replaceValues(K key, Iterable<? extends V> values);
}
