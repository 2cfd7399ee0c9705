/*
 * Keeps a mutable map from disjoint, non-empty ranges to non-null values in a TreeMap keyed by
 * each range's lower cut. Lookup takes the entry with the greatest lower bound at or below the key
 * and checks that it contains the key. Put first clears the target range, trimming any entry that
 * straddles either end, then inserts the new entry, so entries stay disjoint; putCoalescing first
 * widens the range over connected neighbours holding an equal value. Views over the values and
 * sub-range maps read the same TreeMap.
 */
package app.util;

import java.util.Map;
import java.util.NavigableMap;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The tree range map (the name its map-of-ranges view {@link EntryMapView} reads it under): disjoint,
 * non-empty ranges, each a {@link RangeEntry} kept by its lower bound. Putting a range first removes what the
 * map held there, cutting the ranges it overlaps; its sub-range maps ({@link SubRangeMap}) are live views.
 */
public final class ImmutableMapSource<K extends Comparable, V> implements RangeMapping<K, V> {
    /**
     * Each entry is keyed by its own lower bound; every put below keeps that true.
     */
    public final NavigableMap<Cut<K>, RangeEntry<K, V>> entriesByLowerBound = new TreeMap<>();

    /**
     * Hands out the live TreeMap itself, so changes made through it alter this map.
     */
    public static NavigableMap entriesByLowerBound(ImmutableMapSource map) {
        return map.entriesByLowerBound;
    }

    @Override
    @NullableDecl
    public V get(K key) {
        Map.Entry<Range<K>, V> entry = getEntry(key);
        return entry == null ? null : entry.getValue();
    }

    @Override
    @NullableDecl
    public Map.Entry<Range<K>, V> getEntry(K key) {
        // The floor entry is the last range starting at or below key; since ranges are disjoint
        // only it can hold key, and contains rules out one that ended earlier. With [1, 3) and [5,
        // 9), key 4 floors to [1, 3), which lacks 4, so null is returned.
        Map.Entry<Cut<K>, RangeEntry<K, V>> floor = entriesByLowerBound.floorEntry(Cut.belowValue(key));
        return (floor != null && floor.getValue().contains(key)) ? floor.getValue() : null;
    }

    @Override
    public void put(Range<K> range, V value) {
        // An empty range is ignored altogether, and then even a null value passes without error.
        if (!range.isEmpty()) {
            Preconditions6.checkNotNull(value);
            // Removing first clears and trims whatever overlaps, so the new entry cannot overlap
            // any that remain.
            remove(range);
            entriesByLowerBound.put(range.lowerBound, new RangeEntry<K, V>(range, value));
        }
    }

    @Override
    public void putCoalescing(Range<K> range, V value) {
        // With nothing stored there are no neighbours to merge, so this is a plain put.
        if (entriesByLowerBound.isEmpty()) {
            put(range, value);
            return;
        }
        put(coalescedRange(range, Preconditions6.checkNotNull(value)), value);
    }

    /** The range spanned with the touching ranges on either side that map to an equal value. */
    public Range<K> coalescedRange(Range<K> range, V value) {
        // The lower neighbour is the entry starting strictly before the range, the upper one the
        // last entry starting at or before its upper bound. With [1, 3) and [5, 7) both mapped to
        // a, coalescing [3, 5) to a gives [1, 5), then [1, 7).
        Range<K> coalesced = coalesce(range, value, entriesByLowerBound.lowerEntry(range.lowerBound));
        return coalesce(coalesced, value, entriesByLowerBound.floorEntry(range.upperBound));
    }

    private static <K extends Comparable, V> Range<K> coalesce(Range<K> range, V value,
            @NullableDecl Map.Entry<Cut<K>, RangeEntry<K, V>> entry) {
        // A neighbour merges only if connected, overlapping or touching, and holding an equal
        // value; otherwise the range is returned unchanged.
        if (entry != null && entry.getValue().getKey().isConnected(range)
                && entry.getValue().getValue().equals(value)) {
            return range.span(entry.getValue().getKey());
        }
        return range;
    }

    @Override
    public void putAll(RangeMapping<K, V> rangeMap) {
        for (Map.Entry<Range<K>, V> entry : rangeMap.asMapOfRanges().entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clear() {
        entriesByLowerBound.clear();
    }

    @Override
    public Range<K> span() {
        Map.Entry<Cut<K>, RangeEntry<K, V>> first = entriesByLowerBound.firstEntry();
        Map.Entry<Cut<K>, RangeEntry<K, V>> last = entriesByLowerBound.lastEntry();
        // An empty map has no span and throws NoSuchElementException; otherwise the span runs from
        // the first entry's lower bound to the last entry's upper bound, as entries are ordered.
        if (first == null) {
            throw new NoSuchElementException();
        }
        return Range.create(first.getValue().getLowerBound(), last.getValue().getUpperBound());
    }

    private void putRangeMapEntry(Cut<K> lowerBound, Cut<K> upperBound, V value) {
        entriesByLowerBound.put(lowerBound, new RangeEntry<K, V>(lowerBound, upperBound, value));
    }

    @Override
    public void remove(Range<K> rangeToRemove) {
        if (rangeToRemove.isEmpty()) {
            return;
        }
        // An entry starting before the removed range and reaching into it is trimmed: its part
        // below is re-put under its own lower bound, replacing it, and if it also runs past the
        // end, its part above is put under the removed range's upper bound. Entry [0, 10) with [3,
        // 5) removed leaves [0, 3) and [5, 10).
        Map.Entry<Cut<K>, RangeEntry<K, V>> below = entriesByLowerBound.lowerEntry(rangeToRemove.lowerBound);
        if (below != null) {
            RangeEntry<K, V> entry = below.getValue();
            if (entry.getUpperBound().compareTo(rangeToRemove.lowerBound) > 0) {
                if (entry.getUpperBound().compareTo(rangeToRemove.upperBound) > 0) {
                    putRangeMapEntry(rangeToRemove.upperBound, entry.getUpperBound(), entry.getValue());
                }
                putRangeMapEntry(entry.getLowerBound(), rangeToRemove.lowerBound, entry.getValue());
            }
        }
        // Next, the last entry starting before the upper bound, which may start inside the range,
        // has any tail past the end put under the upper bound.
        Map.Entry<Cut<K>, RangeEntry<K, V>> above = entriesByLowerBound.lowerEntry(rangeToRemove.upperBound);
        if (above != null) {
            RangeEntry<K, V> entry = above.getValue();
            if (entry.getUpperBound().compareTo(rangeToRemove.upperBound) > 0) {
                putRangeMapEntry(rangeToRemove.upperBound, entry.getUpperBound(), entry.getValue());
            }
        }
        // Every entry keyed from the lower bound, inclusive, to the upper bound, exclusive, is
        // dropped; the tails keyed at the upper bound and the heads keyed below the lower bound
        // survive.
        entriesByLowerBound.subMap(rangeToRemove.lowerBound, rangeToRemove.upperBound).clear();
    }

    /** {@link #remove} under the name the sub-range map's views call it. */
    public void removeRange(Range<K> range) {
        remove(range);
    }

    @Override
    public Map<Range<K>, V> asMapOfRanges() {
        return new EntryMapView(this, entriesByLowerBound.values());
    }

    @Override
    public Map<Range<K>, V> asDescendingMapOfRanges() {
        return new EntryMapView(this, entriesByLowerBound.descendingMap().values());
    }

    @Override
    public RangeMapping<K, V> subRangeMap(Range<K> subRange) {
        // The full range needs no restriction, so the map itself is returned.
        return subRange.equals(Range.all()) ? this : new SubRangeMap<K, V>(this, subRange);
    }

    @Override
    public boolean equals(@NullableDecl Object o) {
        return o instanceof RangeMapping && asMapOfRanges().equals(((RangeMapping<?, ?>) o).asMapOfRanges());
    }

    @Override
    public int hashCode() {
        return asMapOfRanges().hashCode();
    }

    @Override
    public String toString() {
        // Lists the range entries in ascending order of lower bound.
        return entriesByLowerBound.values().toString();
    }
}
