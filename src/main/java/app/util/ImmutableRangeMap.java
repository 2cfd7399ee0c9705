/*
 * Lookups binary-search the ascending, disjoint ranges list and read the value at the same index
 * in the parallel values list, so both lists must stay the same length and aligned. Every mutator
 * throws UnsupportedOperationException. subRangeMap scans linearly for the first overlapping range
 * and the one past the last, and hands that index window to the views it builds.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A range map that can't be changed: disjoint ranges kept in ascending order, each with its value.
 * A sub-range map is a view over the ranges that meet the given range ({@link OffsetView}, the two end
 * ranges cut to it), and asks this map again for its own sub-ranges ({@link ConditionalType}).
 */
public class ImmutableRangeMap<K extends Comparable, V> implements RangeMapping<K, V> {
    /**
     * One shared empty instance; of() casts it to any key and value types, which works because it
     * holds no ranges or values of any type.
     */
    public static final ImmutableRangeMap<Comparable, Object> EMPTY =
            new ImmutableRangeMap<>(ImmutableList.<Range<Comparable>>of(), ImmutableList.of());

    /**
     * Must be ascending and disjoint, as the binary search in indexOf and the scans in subRangeMap
     * require; values.get(i) belongs to ranges.get(i).
     */
    public final ImmutableList<Range<K>> ranges;
    public final ImmutableList<V> values;

    public ImmutableRangeMap(ImmutableList<Range<K>> ranges, ImmutableList<V> values) {
        this.ranges = ranges;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public static <K extends Comparable, V> ImmutableRangeMap<K, V> of() {
        return (ImmutableRangeMap<K, V>) (ImmutableRangeMap) EMPTY;
    }

    public static ImmutableList getRanges(ImmutableRangeMap map) {
        return map.ranges;
    }

    /** The index of the range that holds the key, or -1. */
    private int indexOf(K key) {
        int low = 0;
        int high = ranges.size() - 1;
        while (low <= high) {
            // The unsigned shift halves low + high as if it were unsigned, so the midpoint stays
            // correct even when the sum passes Integer.MAX_VALUE.
            int middle = (low + high) >>> 1;
            Range<K> range = ranges.get(middle);
            // A lower bound not below the key puts the key at or before this range's start, so the
            // search goes left; an upper bound below the key sends it right. With ranges 1–3 and
            // 5–8 and key 6, middle 0 moves low to 1, then middle 1 holds 6 and returns 1.
            if (!range.lowerBound.isLessThan(key)) {
                high = middle - 1;
            } else if (range.upperBound.isLessThan(key)) {
                low = middle + 1;
            } else {
                return middle;
            }
        }
        return -1;
    }

    @Override
    @NullableDecl
    public V get(K key) {
        int index = indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    @Override
    @NullableDecl
    public Map.Entry<Range<K>, V> getEntry(K key) {
        int index = indexOf(key);
        return index < 0 ? null : new AbstractMap.SimpleImmutableEntry<>(ranges.get(index), values.get(index));
    }

    @Override
    public Range<K> span() {
        if (ranges.isEmpty()) {
            // With no ranges there are no bounds to join.
            throw new NoSuchElementException();
        }
        // Joins the first range's lower bound to the last range's upper bound, so the span also
        // covers the gaps between ranges.
        return Range.create(ranges.get(0).lowerBound, ranges.get(ranges.size() - 1).upperBound);
    }

    @Override
    public void put(Range<K> range, V value) {
        // This method and the other four mutators always throw, so the map keeps the contents it
        // was built with.
        throw new UnsupportedOperationException();
    }

    @Override
    public void putCoalescing(Range<K> range, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAll(RangeMapping<K, V> rangeMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove(Range<K> range) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Range<K>, V> asMapOfRanges() {
        // LinkedHashMap keeps insertion order, so this view lists ranges ascending, and
        // asDescendingMapOfRanges fills it from the end to list them descending.
        Map<Range<K>, V> map = new LinkedHashMap<>();
        for (int i = 0; i < ranges.size(); i++) {
            map.put(ranges.get(i), values.get(i));
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public Map<Range<K>, V> asDescendingMapOfRanges() {
        Map<Range<K>, V> map = new LinkedHashMap<>();
        for (int i = ranges.size() - 1; i >= 0; i--) {
            map.put(ranges.get(i), values.get(i));
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public ImmutableRangeMap<K, V> subRangeMap(Range<K> range) {
        if (Preconditions6.checkNotNull(range).isEmpty()) {
            return of();
        }
        // An empty map, or a query that encloses the whole span, leaves nothing to trim, so the
        // map itself is returned.
        if (ranges.isEmpty() || range.encloses(span())) {
            return this;
        }
        // the first range ending above the lower cut, and the first starting at or above the upper cut
        int lowerIndex = 0;
        // With ranges [1,3), [5,8), [10,12) and query [6,11), this loop skips [1,3) because its
        // upper bound 3 is not above 6 and stops at index 1. The next loop passes [5,8) and
        // [10,12) because 5 and 10 are below 11 and stops at 3.
        while (lowerIndex < ranges.size() && ranges.get(lowerIndex).upperBound.compareTo(range.lowerBound) <= 0) {
            lowerIndex++;
        }
        int upperIndex = lowerIndex;
        while (upperIndex < ranges.size() && ranges.get(upperIndex).lowerBound.compareTo(range.upperBound) < 0) {
            upperIndex++;
        }
        // Equal indices mean no range overlaps the query, as when it falls wholly inside a gap
        // between ranges.
        if (lowerIndex >= upperIndex) {
            return of();
        }
        // The view covers upperIndex - lowerIndex ranges from lowerIndex on, and values.subList
        // takes the same window, so positions stay aligned.
        OffsetView subRanges = new OffsetView(this, upperIndex - lowerIndex, lowerIndex, range);
        return new ConditionalType(this, subRanges, values.subList(lowerIndex, upperIndex), range, this);
    }
}
