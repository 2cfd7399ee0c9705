package app.util;

import java.util.Iterator;
import java.util.Map;

public class EntrySetView4 extends AbstractEntrySet {
    public final View map;

    public EntrySetView4(View map) {
        super(map.owner, null);
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return EntryIterators.transform(this.map.owner.backingMap.keySet(), new ToMapFunction(this));
    }

    @Override
    public int size() {
        return this.map.owner.backingMap.size();
    }

    @Override
    public boolean contains(Object o) {
        boolean isEntry = o instanceof Map.Entry;
        if (!isEntry) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            return entry.getKey() != null && entry.getValue() instanceof Map && CollectionChecks.containsEntry(this.map.owner.backingMap.entrySet(), entry);
        }
    }

    @Override
    public boolean remove(Object o) {
        boolean isEntry = o instanceof Map.Entry;
        if (!isEntry) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            return entry.getKey() != null && entry.getValue() instanceof Map && this.map.owner.backingMap.entrySet().remove(entry);
        }
    }
}
