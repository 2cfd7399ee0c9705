package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Walks the map view of a map-based multimap: each key with the live view of its values; removing one removes
 * all of that key's values from the multimap.
 */
public class WrappedClearTask implements Iterator<Map.Entry> {
    public final WrappedAsMultimap owner;
    public final Iterator<Map.Entry> delegate;
    @NullableDecl
    public Collection collection;

    public WrappedClearTask(WrappedAsMultimap owner) {
        this.owner = owner;
        this.delegate = owner.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Map.Entry next() {
        Map.Entry entry = delegate.next();
        collection = (Collection) entry.getValue();
        return owner.wrapEntry(entry);
    }

    @Override
    public void remove() {
        Preconditions6.checkState(collection != null);
        delegate.remove();
        owner.multimap.totalSize -= collection.size();
        collection.clear();
        collection = null;
    }
}
