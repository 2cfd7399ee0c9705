package app.util;

import java.util.Iterator;
import java.util.Map;

/** A map whose entries are walked by {@link #iterator()}, the name its subclasses give the entry iterator. */
public abstract class AbstractMapBase<K, V> extends IteratorBasedMap<K, V> {
    public abstract Iterator<Map.Entry<K, V>> iterator();

    @Override
    public Iterator<Map.Entry<K, V>> entryIterator() {
        return iterator();
    }
}
