/*
 * Entry-set view over a WrappedAsMultimap. Membership checks go to its backingMap entry set,
 * iteration goes through WrappedClearTask, and removing an entry removes its key.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView2 extends AbstractEntrySet2 {

    public final WrappedAsMultimap map;

    public MapEntrySetView2(WrappedAsMultimap map) {
        this.map = map;
    }

    @Override
    public Map map() {
        return map;
    }

    @Override
    public Iterator iterator() {
        return new WrappedClearTask(map);
    }

    @Override
    public boolean contains(Object o) {
        return CollectionChecks.contains(map.backingMap.entrySet(), o);
    }

    @Override
    public boolean remove(Object o) {
        // Only objects that contains accepts reach the cast to Map.Entry; anything else returns
        // false.
        if (!contains(o)) {
            return false;
        } else {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
            // Removal goes by key through the multimap's key set, not through the backing map.
            map.multimap.keySet().remove(entry.getKey());
            return true;
        }
    }

}
