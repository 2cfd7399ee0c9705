package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view of one column of a table-like multimap. Each row whose inner map contains the view's
 * key contributes one entry. Membership and removal go through the backing multimap's cell set, so
 * changes made here affect the multimap.
 */
public class EntrySetView7 extends java.util.AbstractSet<Object> {
    public final PerKeyMapView map;

    public EntrySetView7(PerKeyMapView map) {
        this.map = map;
    }

    /**
     * The marker argument is ignored, so this constructor behaves exactly like the one-argument
     * form.
     */
    public EntrySetView7(PerKeyMapView map, AccessMarker marker) {
        this(map);
    }

    @Override
    public Iterator iterator() {
        return new FilteredEntryIterator3(this.map);
    }

    @Override
    public int size() {
        // Counts matching rows by scanning every row map, so the cost grows with the number of
        // rows rather than with the result.
        int size = 0;
        Iterator iterator = this.map.multimap.backingMap.values().iterator();

        while (iterator.hasNext()) {
            Map<?, ?> collection = (Map) iterator.next();
            if (collection.containsKey(this.map.key)) {
                size += 1;
            }
        }

        return size;
    }

    @Override
    public boolean isEmpty() {
        // Asks the multimap about the column directly instead of computing size.
        return !this.map.multimap.containsColumn(this.map.key);
    }

    @Override
    public void clear() {
        this.map.removeIfMatch(CollectionUtil.emptyIterator());
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) object;
            // An entry matches a cell whose row is the entry key, whose column is this view's key
            // and whose value is the entry value. Objects that are not Map.Entry are never
            // contained.
            return this.map.multimap.cellSet().contains(Tables.immutableCell(entry.getKey(), this.map.key, entry.getValue()));
        } else {
            return false;
        }
    }

    @Override
    public boolean remove(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) object;
            return this.map.multimap.cellSet().remove(Tables.immutableCell(entry.getKey(), this.map.key, entry.getValue()));
        } else {
            return false;
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // Keeps only entries in the given collection by removing every entry the negated
        // membership predicate matches.
        return this.map.removeIfMatch(CollectionUtil.negate(CollectionUtil.collectionOf(collection)));
    }
}
