/*
 * Presents the entries of a range map, as seen through one sub-range, as an ordinary Map keyed by
 * Range. A key counts as present only when a stored entry, clipped to the sub-range, equals it
 * exactly. Removals go straight to the backing map, and the key, entry and value views and the
 * iterator are backed by this object.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NavigableRangeMap extends AbstractMap {
    public final SubRangeMap store;

    public NavigableRangeMap(SubRangeMap subRangeMap) {
        this.store = subRangeMap;
    }

    /**
     * Static entry point to the private bulk removal.
     */
    public static boolean removeMatching(NavigableRangeMap navigableRangeMap, Matcher3 predicate) {
        return navigableRangeMap.removeEntriesMatching(predicate);
    }

    @Override
    public boolean containsKey(Object obj) {
        // A key is reported present only when get returns non-null.
        return get(obj) != null;
    }

    /**
     * Anything that is not a Range, or a Range not enclosed by the sub-range, or an empty one,
     * yields null; a ClassCastException from comparing bounds is also turned into null.
     */
    @Override
    public Object get(Object obj) {
        try {
            Range range;
            if (obj instanceof Range) {
                range = (Range) obj;
                if (SubRangeMap.getRange(this.store).encloses(range) && !range.isEmpty()) {
                    RangeEntry rangeMapEntry;
                    // A query starting at the sub-range's lower bound may match an entry that
                    // begins earlier and was clipped, so floorEntry is needed; otherwise the entry
                    // must begin exactly at the query's lower bound.
                    if (range.lowerBound.compareTo(SubRangeMap.getRange(this.store).lowerBound) == 0) {
                        Map.Entry floorEntry = NavigableViews.navigable(this.store.map).floorEntry(range.lowerBound);
                        rangeMapEntry = floorEntry != null ? (RangeEntry) floorEntry.getValue() : null;
                    } else {
                        rangeMapEntry = (RangeEntry) NavigableViews.navigable(this.store.map).get(range.lowerBound);
                    }
                    // With sub-range [5,20) and stored entry [0,10), get([5,10)) finds the entry
                    // via floorEntry and its clipped range matches; get([6,10)) looks up 6
                    // directly, misses and returns null.
                    if (rangeMapEntry == null || !rangeMapEntry.getKey().isConnected(SubRangeMap.getRange(this.store)) || !rangeMapEntry.getKey().intersection(SubRangeMap.getRange(this.store)).equals(range)) {
                        return null;
                    }
                    return rangeMapEntry.getValue();
                }
            }
        } catch (ClassCastException ignored) {
        }
        return null;
    }

    @Override
    public Object remove(Object obj) {
        // Because get only succeeds for an exact clipped key, removeRange deletes just the part of
        // the entry inside the sub-range.
        Object value = get(obj);
        if (value != null) {
            Range range = (Range) obj;
            this.store.map.removeRange(range);
        }
        return value;
    }

    @Override
    public void clear() {
        this.store.clear();
    }

    /**
     * Keys are collected first and removed afterwards, so the entry set is not changed while it is
     * being iterated; returns true when at least one entry matched.
     */
    private boolean removeEntriesMatching(Matcher3 predicate) {
        List matchingKeys = Lists.newArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (predicate.test(entry)) {
                matchingKeys.add(entry.getKey());
            }
        }
        Iterator it = matchingKeys.iterator();
        while (it.hasNext()) {
            this.store.map.removeRange((Range) it.next());
        }
        return !matchingKeys.isEmpty();
    }

    @Override
    public Set keySet() {
        return new MapKeySet4(this, this);
    }

    @Override
    public Set entrySet() {
        return new MapKeySet(this);
    }

    public Iterator iteratorFrom() {
        if (SubRangeMap.getRange(this.store).isEmpty()) {
            return IteratorSupport.emptyIterator();
        }
        // Starts from the later of the floor key and the sub-range's lower bound, so an entry
        // beginning before the sub-range but overlapping it is included; tailMap is inclusive of
        // that start.
        Cut start = (Cut) ContextHolder2.max(NavigableViews.navigable(this.store.map).floorKey(SubRangeMap.getRange(this.store).lowerBound), SubRangeMap.getRange(this.store).lowerBound);
        Iterator it = NavigableViews.navigable(this.store.map).tailMap(start, true).values().iterator();
        return new SubRangeIterator(this, it);
    }

    @Override
    public Collection values() {
        return new WrappedKeySet(this, this);
    }
}
