/*
 * Presents the keys of a NavigableMap as a NavigableSet. Lookups such as lower, floor, ceiling and
 * higher call the map's matching key methods. Each range or descending view is a new instance over
 * the corresponding map view, with the same parent. pollFirst and pollLast pass an ascending or
 * descending iterator to IteratorHelper.pollNext.
 */
package app.util;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;

public class NavigableKeySet2 extends MapKeySet implements NavigableSet
{
    public final KeySetOwner parent;
    
    public NavigableKeySet2(final KeySetOwner parent, final NavigableMap mapGen) {
        super(parent, mapGen);
        this.parent = parent;
    }
    
    @Override
    public NavigableMap getMap() {
        return (NavigableMap)super.getMap();
    }
    
    @Override
    public Object lower(final Object o) {
        return this.getMap().lowerKey(o);
    }
    
    @Override
    public Object floor(final Object o) {
        return this.getMap().floorKey(o);
    }
    
    @Override
    public Object ceiling(final Object o) {
        return this.getMap().ceilingKey(o);
    }
    
    @Override
    public Object higher(final Object o) {
        return this.getMap().higherKey(o);
    }
    
    @Override
    public Object pollFirst() {
        return IteratorHelper.pollNext(this.iterator());
    }
    
    @Override
    public Object pollLast() {
        // Uses the descending iterator, so the first key it yields is the greatest one.
        return IteratorHelper.pollNext(this.descendingIterator());
    }
    
    @Override
    public NavigableSet descendingSet() {
        // The new view wraps the map's descending map, so iterating it runs from the largest key
        // down.
        return new NavigableKeySet2(this.parent, this.getMap().descendingMap());
    }
    
    @Override
    public Iterator descendingIterator() {
        return this.descendingSet().iterator();
    }
    
    @Override
    public NavigableSet headSet(final Object o) {
        // The one-argument forms follow the NavigableSet defaults. headSet excludes its bound,
        // subSet includes the low bound and excludes the high one, and tailSet includes its bound.
        // For keys 1, 2, 3: headSet(2) gives {1}, subSet(1, 3) gives {1, 2}, and tailSet(2) gives
        // {2, 3}.
        return this.headSet(o, false);
    }
    
    @Override
    public NavigableSet headSet(final Object o, final boolean b) {
        return new NavigableKeySet2(this.parent, this.getMap().headMap(o, b));
    }
    
    @Override
    public NavigableSet subSet(final Object o, final Object o2) {
        return this.subSet(o, true, o2, false);
    }
    
    @Override
    public NavigableSet subSet(final Object o, final boolean b, final Object o2, final boolean b2) {
        return new NavigableKeySet2(this.parent, this.getMap().subMap(o, b, o2, b2));
    }
    
    @Override
    public NavigableSet tailSet(final Object o) {
        return this.tailSet(o, true);
    }
    
    @Override
    public NavigableSet tailSet(final Object o, final boolean b) {
        return new NavigableKeySet2(this.parent, this.getMap().tailMap(o, b));
    }
}
