/*
 * Presents the ranges as a set of single values of the discrete domain: contains asks a range set
 * built from the ranges, size counts the values range by range, and iteration is handed to
 * FlatteningIterator.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The values of a range set's disconnected ranges in a discrete domain, in ascending order, read
 * lazily from the ranges.
 */
public final class RangeSubSet<C extends Comparable> extends AbstractSet<C> implements Serializable {
    public final ImmutableList<Range<C>> ranges;
    public final DiscreteDomain<C> domain;

    public RangeSubSet(ImmutableList<Range<C>> ranges, DiscreteDomain<C> domain) {
        this.ranges = ranges;
        this.domain = domain;
    }

    public static DiscreteDomain getDomain(RangeSubSet set) {
        return set.domain;
    }

    @Override
    public boolean contains(@NullableDecl Object value) {
        if (value == null) {
            return false;
        }
        try {
            // A value of a foreign type fails the comparison with ClassCastException and counts as
            // absent.
            return new ImmutableRangeSet<C>(ranges).contains((C) value);
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public int size() {
        long total = 0;
        for (Range<C> range : ranges) {
            // Turns each bound into the first and last domain value inside the range: over
            // integers, [1, 3) gives 1 and 2, adding 2. A range holding no domain value, such as
            // (1, 2), adds nothing.
            C first = range.lowerBound.leastValueAbove(domain);
            C last = range.upperBound.greatestValueBelow(domain);
            if (first != null && last != null && first.compareTo(last) <= 0) {
                total += domain.distance(first, last) + 1;
            }
        }
        // The count is summed in a long and capped at Integer.MAX_VALUE.
        return (int) Math.min(total, Integer.MAX_VALUE);
    }

    @Override
    public Iterator<C> iterator() {
        return new FlatteningIterator(this);
    }
}
