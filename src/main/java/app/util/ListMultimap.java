/*
 * Multimap whose values for each key form a List. It narrows get, removeAll and replaceValues to
 * return List, and its annotations allow a null key for get and removeAll.
 */
package app.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ListMultimap<K extends Object, V extends Object> extends Multimap<K, V> {
    @Override
    Map<K, Collection<V>> asMap();

    List<V> replaceValues(K key, Iterable<? extends V> values);

    @Override
    boolean equals(@NullableDecl Object other);

    List<V> get(@NullableDecl K key);

    List<V> removeAll(@NullableDecl Object key);
}
