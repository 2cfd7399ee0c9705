/*
 * Presents the keys of a SetWrapper2 as a set view: iteration, membership checks and removals all
 * go straight to the backing map, so a change through either one shows in the other.
 */
package app.util;

import java.util.Iterator;

public final class MapKeySet2 extends DelegatingSet {
    public final SetWrapper2 map;

    public MapKeySet2(SetWrapper2 setWrapper2) {
        super(setWrapper2);
        this.map = setWrapper2;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this.map);
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public boolean remove(Object obj) {
        return (this.map.remove(obj) != null);
    }
}
