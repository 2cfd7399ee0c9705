package app.util;

import java.util.Iterator;
import java.util.Map;

/** Walks a filtered map's entries; a value set through one of them must satisfy the map's predicate. */
public class MapEntryIterator5 implements Iterator<Map.Entry> {
    public final AbstractFilteredMap backingMap;
    public final Iterator<Map.Entry> iterator;

    public MapEntryIterator5(CollectionWrapper owner, Iterator<Map.Entry> iterator) {
        this.backingMap = owner.delegate;
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Map.Entry next() {
        return new MapEntryWrapper(this, iterator.next());
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
