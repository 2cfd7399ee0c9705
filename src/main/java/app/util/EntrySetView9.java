/*
 * Iterates an IndexedMap by position, creating a new IndexedMapEntry for each index; the size is
 * taken from the map once, at construction.
 */
package app.util;

import java.util.Map;

public class EntrySetView9 extends IndexedListIterator {
    public final IndexedMap owner;

    public EntrySetView9(IndexedMap owner) {
        super(owner.size());
        this.owner = owner;
    }

    @Override
    public Map.Entry get(int index) {
        return new IndexedMapEntry(owner, index);
    }
}
