/*
 * Exposes a BackingMap as a collection view. Iteration walks its entry iterator, size counts the
 * keys of its backing store, and both bulk removals delete matching entries from that store
 * through one shared predicate path.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

public class MapKeySetView3 extends AbstractMapView {
    public final BackingMap map;

    public MapKeySetView3(BackingMap backingMap) {
        map = backingMap;
    }

    @Override
    public Multiset getBackingMap() {
        return map;
    }

    @Override
    public Iterator iterator() {
        return map.entryIterator();
    }

    @Override
    public int size() {
        return map.backing.keySet().size();
    }

    private boolean removeMatching(Matcher3 predicate) {
        return map.backing.removeIf(new EntryPredicate(this, predicate));
    }

    @Override
    public boolean removeAll(Collection collection) {
        return removeMatching(Matchers.collectionOf(collection));
    }

    @Override
    public boolean retainAll(Collection collection) {
        // Negating the membership test makes retainAll remove every entry that is not in the given
        // collection.
        return removeMatching(Matchers.negate(Matchers.collectionOf(collection)));
    }
}
