/*
 * Presents a view of a BiMapBase in which set operations delegate to the key set of map.inverse,
 * while iteration walks map.entrySet() wrapped by EntryIterators.wrapEntries. The array and string
 * forms come from the inherited collection helpers.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

public class MapEntriesView extends AbstractCollectionView {
    public final BiMapBase map;
    public final Set keys;

    public MapEntriesView(BiMapBase map) {
        this.map = map;
        this.keys = map.inverse.keySet();
    }

    /**
     * The second argument is not read, so this constructor behaves exactly like the
     * single-argument one.
     */
    public MapEntriesView(BiMapBase map, EntryIterator8 marker) {
        this(map);
    }

    @Override
    public Set delegate() {
        return keys;
    }

    @Override
    public Iterator iterator() {
        return EntryIterators.wrapEntries(map.entrySet().iterator());
    }

    @Override
    public Object[] toArray() {
        return collectionToArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return collectionToArray(a);
    }

    @Override
    public String toString() {
        return collectionToString();
    }
}
