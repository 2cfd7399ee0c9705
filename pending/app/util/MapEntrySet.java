/*
 * Entry-set view over a SetWrapper2 map. Iteration uses an EntryIterator2 over the map, while
 * membership and removal go through the map's key lookup.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends DelegatingSet {
    public final SetWrapper2 map;

    public MapEntrySet(SetWrapper2 setWrapper2) {
        super(setWrapper2);
        this.map = setWrapper2;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator2(this.map);
    }

    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) object;
        Object key = entry.getKey();
        // Entries with a null key are reported absent without any lookup.
        if (key == null) {
            return false;
        }

        Object value = map.get(key);
        // A missing key yields null and counts as absent. Values are compared with the map's
        // valueEquivalence rather than equals.
        return value != null && map.valueEquivalence.equivalent(entry.getValue(), value);
    }

    @Override
    public boolean remove(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) object;
        Object key = entry.getKey();
        // The entry's value is passed along, so the map's two-argument remove decides whether the
        // pair matches.
        return key != null && map.remove(key, entry.getValue());
    }
}
