/*
 * Set view over an AbstractTable3's backingMap: size and iteration read the backing map's keys,
 * while contains and remove accept only a Map.Entry with a non-null key and a Map value before
 * delegating to the backing entry set.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class EntrySetView4 extends java.util.AbstractSet<Object> {
    public final AbstractTable3 map;

    public EntrySetView4(AbstractTable3 map) {
        super();
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Iterates the backing keys, each passed through a ToMapFunction built on this view.
        return EntryIterators.transform(this.map.backingMap.keySet(), new ToMapFunction(this));
    }

    @Override
    public int size() {
        return this.map.backingMap.size();
    }

    @Override
    public boolean contains(Object o) {
        boolean isEntry = o instanceof Map.Entry;
        if (!isEntry) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            return entry.getKey() != null && entry.getValue() instanceof Map && CollectionChecks.containsEntry(this.map.backingMap.entrySet(), entry);
        }
    }

    @Override
    public boolean remove(Object o) {
        boolean isEntry = o instanceof Map.Entry;
        if (!isEntry) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            return entry.getKey() != null && entry.getValue() instanceof Map && this.map.backingMap.entrySet().remove(entry);
        }
    }
}
