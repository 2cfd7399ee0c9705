/*
 * Every operation forwards to the backing map after bounding by subRange: reads test containment
 * or intersect, writes require enclosure, and removals intersect first. Nested sub-views are built
 * on the backing map itself, and SubRangeIterator reads the bound through getRange.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The part of a tree range map inside a range: a live view that reads and changes the map's ranges, cut to
 * that range; a range put through it must lie inside it.
 */
public final class SubRangeMap<K extends Comparable, V> implements RangeMapping<K, V> {
    public final ImmutableMapSource<K, V> map;
    public final Range<K> subRange;

    public SubRangeMap(ImmutableMapSource<K, V> map, Range<K> subRange) {
        this.map = map;
        this.subRange = subRange;
    }

    public static Range getRange(SubRangeMap subRangeMap) {
        return subRangeMap.subRange;
    }

    @Override
    @NullableDecl
    public V get(K key) {
        // Keys outside subRange give null even when the backing map holds a value for them.
        return subRange.contains(key) ? map.get(key) : null;
    }

    @Override
    @NullableDecl
    public Map.Entry<Range<K>, V> getEntry(K key) {
        if (subRange.contains(key)) {
            Map.Entry<Range<K>, V> entry = map.getEntry(key);
            if (entry != null) {
                // The entry is clipped to the view: with [1,5)→a stored and subRange [3,10),
                // getEntry(4) gives [3,5)→a.
                return EntryIterators.immutableEntry(entry.getKey().intersection(subRange), entry.getValue());
            }
        }
        return null;
    }

    @Override
    public Range<K> span() {
        Cut<K> lowerBound;
        // If the entry starting at or before the view's lower bound runs past it, the span begins
        // at that bound; otherwise it begins at the next entry's start, which must lie below the
        // upper bound.
        Map.Entry<Cut<K>, RangeEntry<K, V>> lowerEntry = map.entriesByLowerBound.floorEntry(subRange.lowerBound);
        if (lowerEntry != null && lowerEntry.getValue().getUpperBound().compareTo(subRange.lowerBound) > 0) {
            lowerBound = subRange.lowerBound;
        } else {
            lowerBound = map.entriesByLowerBound.ceilingKey(subRange.lowerBound);
            if (lowerBound == null || lowerBound.compareTo(subRange.upperBound) >= 0) {
                throw new NoSuchElementException();
            }
        }
        // The upper end is the last entry starting below the view's upper bound, clipped to it.
        // With [1,5) and [8,12) stored, subRange [3,10) spans [3,10); subRange [5,7) holds no
        // entry and throws.
        Map.Entry<Cut<K>, RangeEntry<K, V>> upperEntry = map.entriesByLowerBound.lowerEntry(subRange.upperBound);
        if (upperEntry == null) {
            throw new NoSuchElementException();
        }
        Cut<K> upperBound = upperEntry.getValue().getUpperBound().compareTo(subRange.upperBound) >= 0
                ? subRange.upperBound : upperEntry.getValue().getUpperBound();
        return Range.create(lowerBound, upperBound);
    }

    @Override
    public void put(Range<K> range, V value) {
        // Ranges reaching outside the view are refused, not clipped as remove does.
        Preconditions6.checkArgument(subRange.encloses(range));
        map.put(range, value);
    }

    @Override
    public void putCoalescing(Range<K> range, V value) {
        if (map.entriesByLowerBound.isEmpty() || range.isEmpty() || !subRange.encloses(range)) {
            put(range, value);
            return;
        }
        // A coalesced range may spread past the view when it absorbs an entry straddling the
        // view's edge, so it is cut back to subRange before put checks enclosure.
        put(map.coalescedRange(range, Preconditions6.checkNotNull(value)).intersection(subRange), value);
    }

    @Override
    public void putAll(RangeMapping<K, V> rangeMap) {
        // An empty map adds nothing and has no span, so return before asking for one.
        if (rangeMap.asMapOfRanges().isEmpty()) {
            return;
        }
        Preconditions6.checkArgument(subRange.encloses(rangeMap.span()));
        map.putAll(rangeMap);
    }

    @Override
    public void clear() {
        // Only subRange reaches the backing map, so nothing beyond the view's bound is cleared.
        map.remove(subRange);
    }

    @Override
    public void remove(Range<K> range) {
        // A disconnected range shares nothing with the view; otherwise only the overlap is
        // removed.
        if (range.isConnected(subRange)) {
            map.remove(range.intersection(subRange));
        }
    }

    @Override
    public RangeMapping<K, V> subRangeMap(Range<K> range) {
        if (!range.isConnected(subRange)) {
            return new EmptyMultimap();
        }
        // The nested view sits on the backing map with the narrowed bound, so views do not chain.
        return map.subRangeMap(range.intersection(subRange));
    }

    @Override
    public Map<Range<K>, V> asMapOfRanges() {
        return new NavigableRangeMap(this);
    }

    /** The same view, walked from the highest range down. */
    @Override
    public Map<Range<K>, V> asDescendingMapOfRanges() {
        return new NavigableRangeMap(this) {
            @Override
            public Iterator iteratorFrom() {
                if (subRange.isEmpty()) {
                    return IteratorSupport.emptyIterator();
                }
                final Iterator<RangeEntry<K, V>> backing =
                        map.entriesByLowerBound.headMap(subRange.upperBound, false).descendingMap().values().iterator();
                return new AbstractIterator2<Map.Entry<Range<K>, V>>() {
                    @Override
                    public Map.Entry<Range<K>, V> computeNext() {
                        if (backing.hasNext()) {
                            RangeEntry<K, V> entry = backing.next();
                            // Walking down, the first entry ending at or below the lower bound
                            // ends the iteration.
                            if (entry.getUpperBound().compareTo(subRange.lowerBound) > 0) {
                                return EntryIterators.immutableEntry(entry.getKey().intersection(subRange), entry.getValue());
                            }
                        }
                        return endOfData();
                    }
                };
            }
        };
    }

    @Override
    public boolean equals(@NullableDecl Object o) {
        // Equal to any RangeMapping with the same clipped ranges and values, whatever its class.
        return o instanceof RangeMapping && asMapOfRanges().equals(((RangeMapping<?, ?>) o).asMapOfRanges());
    }

    @Override
    public int hashCode() {
        return asMapOfRanges().hashCode();
    }

    @Override
    public String toString() {
        return asMapOfRanges().toString();
    }
}
