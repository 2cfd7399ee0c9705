/*
 * Exposes the filteredEntries set of a FilteredMap as a collection, reading the map's set on each
 * call instead of holding its own.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

/**
 * A view over the filtered entries of a {@link FilteredMap}.
 *
 */
public class CollectionWrapper extends AbstractCollectionView {
    public final FilteredMap delegate;
    
    public CollectionWrapper(FilteredMap delegate) {
        this.delegate = delegate;
    }

    public CollectionWrapper(FilteredMap delegate, AccessTag tag) {
        // The tag is ignored; only the map is kept.
        this(delegate);
    }
    
    @Override
    public Set delegate() {
        return this.delegate.filteredEntries;
    }

    @Override
    public Iterator iterator() {
        // Wraps the set's own iterator together with this view in MapEntryIterator5.
        MapEntryIterator5 it =
                new MapEntryIterator5(this, this.delegate.filteredEntries.iterator());
        return it;
    }

}
