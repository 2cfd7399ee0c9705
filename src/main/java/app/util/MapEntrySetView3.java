/*
 * Entry-set view of groupedMap in which each entry pairs a column key of groupedMap.source with
 * that column. Size, iteration and membership all read the source's column keys live, and removals
 * write through to the source by calling removeColumn.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView3 extends java.util.AbstractSet<Object> {
    public final GroupedMapView groupedMap;

    public MapEntrySetView3(GroupedMapView groupedMap) {
        super();
        this.groupedMap = groupedMap;
    }

    @Override
    public Iterator iterator() {
        // Entries are built lazily from the live column keys through a MapFunction over this view.
        return EntryIterators.entryIterator(this.groupedMap.source.columnKeySet(), new MapFunction(this));
    }

    @Override
    public int size() {
        return this.groupedMap.source.columnKeySet().size();
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            if (this.groupedMap.source.containsColumn(entry.getKey())) {
                // An entry counts only when its key is a column and groupedMap.get returns a value
                // equal to the entry's value; any other object gives false.
                return this.groupedMap.get(entry.getKey()).equals(entry.getValue());
            }
        }
        return false;
    }

    @Override
    public boolean remove(Object o) {
        // Removal needs a full match, so an entry with the right key but a different value leaves
        // the source unchanged.
        if (!contains(o)) {
            return false;
        }
        this.groupedMap.source.removeColumn(((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        Checks.checkNotNull(c);
        return Sets.removeAll(this, c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        Checks.checkNotNull(c);
        boolean changed = false;
        // The keys are copied first, so removeColumn does not change the set being iterated.
        for (Object rowKey : ImmutableList.copyOf(this.groupedMap.source.columnKeySet().iterator())) {
            // Each column is wrapped as an entry and kept only when c contains an equal entry.
            if (!c.contains(EntryIterators.entryOf(rowKey, this.groupedMap.source.column(rowKey)))) {
                this.groupedMap.source.removeColumn(rowKey);
                changed = true;
            }
        }
        return changed;
    }
}
