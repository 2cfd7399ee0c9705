/*
 * Presents the values stored under one key of a LinkedMapBase as a sequential list. Size comes
 * from the key's count cell, and all positional access goes through a KeyValueIterator.
 */
package app.util;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

/**
 * A list view of the values stored under one key of a multimap.
 */
public class KeyedValueList extends AbstractSequentialList {
    public final LinkedMapBase multimap;
    public final Object key;

    public KeyedValueList(LinkedMapBase multimap, Object key) {
        this.multimap = multimap;
        this.key = key;
    }

    @Override public int size() {
        KeyList countCell = (KeyList) LinkedMapBase.keyLists(multimap).get(key);
        // A key with no count cell, such as one never added, reports size 0.
        return (countCell == null) ? 0 : countCell.count;
    }

    @Override public ListIterator listIterator(int index) {
        // AbstractSequentialList builds get, set, add and remove on this iterator, so each of them
        // walks from the start index.
        return new KeyValueIterator(multimap, key, index);
    }
}
