/*
 * Implements an entry-set view over an ImmutableMap. Size, hash code, the partial-view flag and
 * the hash-speed flag come straight from backingMap(), and serialization stores the map itself in
 * an EntrySetSerialized form.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class MapEntrySet2<K, V> extends ElementFilter<Map.Entry<K, V>> {
    public abstract ImmutableMap<K, V> backingMap();

    @Override
    public boolean contains(@NullableDecl Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            V v = backingMap().get(entry.getKey());
            // A null mapped value never matches, so an entry whose value is null is reported
            // absent.
            if (v != null && v.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPartialView() {
        return backingMap().isPartialView();
    }

    @Override
    public boolean isHashCodeFast() {
        return backingMap().isHashCodeFast();
    }

    @Override
    public int hashCode() {
        return backingMap().hashCode();
    }

    @Override
    public int size() {
        return backingMap().size();
    }

    @Override
    public Object serializedForm() {
        return new EntrySetSerialized<>(backingMap());
    }
}
