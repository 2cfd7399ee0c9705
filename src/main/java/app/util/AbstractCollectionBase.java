/*
 * An entry-set view whose size, emptiness, clearing, membership and removal all act on the map
 * from asMap, so a change made through either one shows in both.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Map;
import java.util.Objects;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The entry set of a map, read and changed through the map that {@link #asMap()} gives. */
public abstract class AbstractCollectionBase<K, V> extends AbstractSet<Map.Entry<K, V>> {

    public abstract Map<K, V> asMap();

    @Override
    public int size() {
        return asMap().size();
    }

    @Override
    public boolean isEmpty() {
        return asMap().isEmpty();
    }

    @Override
    public void clear() {
        asMap().clear();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            Object key = entry.getKey();
            V value = asMap().get(key);
            // A null from get means either a missing key or a key mapped to null; containsKey
            // tells them apart, so an entry (k, null) matches only when k is present.
            return Objects.equals(value, entry.getValue()) && (value != null || asMap().containsKey(key));
        }
        return false;
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        if (contains(o)) {
            // Removal goes through the key set only after contains has confirmed an equal value,
            // so an entry with the right key but a different value stays.
            return asMap().keySet().remove(((Map.Entry<?, ?>) o).getKey());
        }
        return false;
    }
}
