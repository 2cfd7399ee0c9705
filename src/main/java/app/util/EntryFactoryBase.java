package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Walks every key-value pair of a map-based multimap, each as {@link #newEntry} makes it; removing one removes it from the multimap. */
public abstract class EntryFactoryBase<K, V, T> implements Iterator<T> {
    public final MultiMapOwner<K, V> owner;
    public final Iterator<Map.Entry<K, Collection<V>>> keyIterator;
    @NullableDecl
    public K key;
    @NullableDecl
    public Collection<V> values;
    public Iterator<V> valueIterator = Collections.<V>emptySet().iterator();

    public EntryFactoryBase(MultiMapOwner<K, V> owner) {
        this.owner = owner;
        this.keyIterator = owner.map.entrySet().iterator();
    }

    public abstract T newEntry(K key, V value);

    @Override
    public boolean hasNext() {
        return keyIterator.hasNext() || valueIterator.hasNext();
    }

    @Override
    public T next() {
        if (!valueIterator.hasNext()) {
            Map.Entry<K, Collection<V>> entry = keyIterator.next();
            key = entry.getKey();
            values = entry.getValue();
            valueIterator = values.iterator();
        }
        return newEntry(key, valueIterator.next());
    }

    @Override
    public void remove() {
        valueIterator.remove();
        if (values.isEmpty()) {
            keyIterator.remove();
        }
        owner.totalSize--;
    }
}
