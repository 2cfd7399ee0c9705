package app.util;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A map whose entry set is read through {@link #entryIterator()}; subclasses give its size and entries. */
public abstract class IteratorBasedMap<K, V> extends AbstractMap<K, V> {
    @Override
    public abstract int size();

    public abstract Iterator<Map.Entry<K, V>> entryIterator();

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new CountingMapView(this);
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
