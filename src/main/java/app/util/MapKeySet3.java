/*
 * Exposes an EntryTable's keys as a Set view whose size, lookups, removals and clearing go
 * straight to the backing table.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet3 extends AbstractSet {

    public final EntryTable map;

    public MapKeySet3(final EntryTable map) {
        this.map = map;
    }
    
    @Override
    public int size() {
        return map.size;
    }
    
    @Override
    public Iterator iterator() {
        return new MapEntryIterator(this);
    }
    
    @Override
    public boolean contains(final Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(final Object key) {
        // True only when removeEntry hands back a non-null result, so a key that is absent returns
        // false.
        return map.removeEntry(key) != null;
    }
    
    @Override
    public void clear() {
        map.clear();
    }
    
}
