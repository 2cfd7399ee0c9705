package app.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** A map whose entry set is read through {@link #entryIterator()}; subclasses give its size and entries. */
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
            public boolean contains(Object o) {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                Object key = entry.getKey();
                V value = get(key);
                return Objects.equals(value, entry.getValue()) && (value != null || containsKey(key));
            }

            @Override
            public void clear() {
                IteratorBasedMap.this.clear();
            }
        };
    }

    @Override
    public void clear() {
        Iterator<Map.Entry<K, V>> entries = entryIterator();
        while (entries.hasNext()) {
            entries.next();
            entries.remove();
        }
    }
}
