package app.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map whose entries come from an iterator its subclass gives; its entry set is a live view over that iterator. */
public abstract class IteratorBasedMap<K, V> extends AbstractMap<K, V> {

    @Override
    public abstract int size();

    public abstract Iterator<Map.Entry<K, V>> entryIterator();

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return entryIterator();
            }

            @Override
            public int size() {
                return IteratorBasedMap.this.size();
            }

            @Override
            public boolean contains(@NullableDecl Object o) {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                Object key = entry.getKey();
                V value = get(key);
                return EqualityUtil.equal(value, entry.getValue()) && (value != null || containsKey(key));
            }
        };
    }

    @Override
    public void clear() {
        IteratorSupport.clear(entryIterator());
    }
}
