/*
 * Collects range-value pairs in insertion order. On build, it sorts them by lower bound, checks
 * each neighbouring pair for overlap, and splits them into two parallel immutable lists.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Builds an {@link ImmutableRangeMap}: the ranges put in, each with its value, ordered by their lower bounds; an
 * empty range or two ranges that overlap are refused.
 */
public class FrozenRangeMapBuilder<K extends Comparable<?>, V> {
    public final List<Map.Entry<Range<K>, V>> entries = new ArrayList<>();

    public FrozenRangeMapBuilder<K, V> put(Range<K> range, V value) {
        Preconditions6.checkNotNull(range);
        Preconditions6.checkNotNull(value);
        // A null range or value, or an empty range, fails before anything is added, so a bad put
        // leaves the builder unchanged.
        Preconditions6.checkArgument(!range.isEmpty(), "Range must not be empty, but was %s", range);
        entries.add(EntryIterators.entryOf(range, value));
        return this;
    }

    public ImmutableRangeMap<K, V> build() {
        final Comparator<Range<K>> byLowerBound = Range.rangeLexOrdering();
        // Once the entries are sorted by lower bound, any overlap shows up between some pair of
        // neighbours, so only adjacent entries are compared below.
        Collections.sort(entries, new Comparator<Map.Entry<Range<K>, V>>() {
            @Override
            public int compare(Map.Entry<Range<K>, V> left, Map.Entry<Range<K>, V> right) {
                return byLowerBound.compare(left.getKey(), right.getKey());
            }
        });
        List<Range<K>> ranges = new ArrayList<>();
        List<V> values = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            Range<K> range = entries.get(i).getKey();
            if (i > 0) {
                Range<K> previous = entries.get(i - 1).getKey();
                // Ranges that only touch, such as [1,2) and [2,3), have an empty intersection and
                // are allowed. Ranges [1,3] and [2,4] intersect in [2,3] and are refused.
                if (range.isConnected(previous) && !range.intersection(previous).isEmpty()) {
                    throw new IllegalArgumentException("Overlapping ranges: range " + previous + " overlaps with entry " + range);
                }
            }
            ranges.add(range);
            values.add(entries.get(i).getValue());
        }
        // The two lists share indices, so values.get(i) belongs to ranges.get(i).
        return new ImmutableRangeMap<K, V>(ImmutableList.copyOf(ranges), ImmutableList.copyOf(values));
    }
}
