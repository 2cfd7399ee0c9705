package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView3 extends EntrySetBase {
    public final GroupedMapView groupedMap;

    public MapEntrySetView3(GroupedMapView groupedMap) {
        super(groupedMap.source, null);
        this.groupedMap = groupedMap;
    }

    @Override
    public Iterator iterator() {
        return EntryIterators.entryIterator(this.groupedMap.source.rowKeys(), new MapFunction(this));
    }

    @Override
    public int size() {
        return this.groupedMap.source.rowKeys().size();
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            if (this.groupedMap.source.hasRow(entry.getKey())) {
                return this.groupedMap.get(entry.getKey()).equals(entry.getValue());
            }
        }
        return false;
    }

    @Override
    public boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        AbstractTable3.removeRow(this.groupedMap.source, ((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        Checks.checkNotNull(c);
        return cEr.Zw(this, c.iterator());
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        Checks.checkNotNull(c);
        boolean changed = false;
        for (Object rowKey : GKr.kr(this.groupedMap.source.rowKeys().iterator())) {
            if (!c.contains(EntryIterators.entryOf(rowKey, this.groupedMap.source.getRow(rowKey)))) {
                AbstractTable3.removeRow(this.groupedMap.source, rowKey);
                changed = true;
            }
        }
        return changed;
    }
}
