/*
 * Live collection view of a CacheMap's values. Size, emptiness, membership and clear go straight
 * to the map, iteration walks a ValueIterator over it, and both toArray forms copy through
 * CacheMap.toList.
 */
package app.util;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class MapValues extends AbstractCollection {
    public final CacheMap map;

    public MapValues(CacheMap delegate1) {
        this.map = delegate1;
    }

    @Override
    public Iterator iterator() {
        return new ValueIterator(this.map);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public Object[] toArray() {
        // The array is a copy made at call time, so later changes to the map do not reach it.
        return CacheMap.toList(this).toArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return CacheMap.toList(this).toArray(a);
    }

}
