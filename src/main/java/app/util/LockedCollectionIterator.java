package app.util;

import java.util.Collection;
import java.util.Iterator;

/** Iterates over the value collections of a synchronized multimap's map view, each holding the view's lock. */
public class LockedCollectionIterator<V> extends KeyedIterator<Collection<V>, Collection<V>> {
    public final NestedCollectionView<V> owner;

    public LockedCollectionIterator(NestedCollectionView<V> owner, Iterator<Collection<V>> iterator) {
        super(iterator);
        this.owner = owner;
    }

    @Override
    public Collection<V> transform(Collection<V> values) {
        return SynchronizedWrappers.wrapCollection(values, this.owner.mutex);
    }
}
