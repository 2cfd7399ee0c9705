package app.util;

import java.util.AbstractSet;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The entry set of the map that {@link #map()} gives: it holds an entry when the map maps its key to its value. */
public abstract class AbstractEntrySet2<K, V> extends AbstractSet<Map.Entry<K, V>> {
    public abstract Map<K, V> map();

    @Override
    public boolean contains(@NullableDecl Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            Object key = entry.getKey();
            V value = EntryIterators.safeGet(map(), key);
            return EqualityUtil.equal(value, entry.getValue()) && (value != null || map().containsKey(key));
        }
        return false;
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        if (contains(o)) {
            map().remove(((Map.Entry<?, ?>) o).getKey());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map().clear();
    }

    @Override
    public int size() {
        return map().size();
    }
}
