/*
 * Base map that builds its entry set, key set and values views on first request and caches each
 * one. Later calls return the same view object. Subclasses must supply createEntrySet; the key and
 * value views default to generic views over this map.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ViewCachingMap<K, V> extends AbstractMap<K, V> {

    /**
     * The caches are transient, so after deserialization they start null and are rebuilt on
     * demand.
     */
    @NullableDecl
    public transient Set<Map.Entry<K, V>> entrySetCache;

    @NullableDecl
    public transient Set<K> keySetCache;

    @NullableDecl
    public transient Collection<V> valuesCache;

    public abstract Set<Map.Entry<K, V>> createEntrySet();

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> result = entrySetCache;
        if (result == null) {
            entrySetCache = result = createEntrySet();
        }
        return result;
    }

    @Override
    public Set<K> keySet() {
        Set<K> result = keySetCache;
        if (result == null) {
            keySetCache = result = createKeySet();
        }
        return result;
    }

    /**
     * Override to give the key view its own behaviour; the result is created once and cached by
     * keySet.
     */
    public Set<K> createKeySet() {
        return new MapKeyView<>(this);
    }

    @Override
    public Collection<V> values() {
        Collection<V> result = valuesCache;
        if (result == null) {
            valuesCache = result = createValues();
        }
        return result;
    }

    public Collection<V> createValues() {
        return new MapValueView<>(this);
    }
}
