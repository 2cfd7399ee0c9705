package app.util;

import java.io.Serializable;

/**
 * A set of values given as disconnected, non-empty ranges in ascending order.
 */
public class ImmutableRangeSet<C extends Comparable> implements Serializable {

    public final ImmutableList<Range<C>> ranges;

    public ImmutableRangeSet(ImmutableList<Range<C>> ranges) {
        this.ranges = ranges;
    }

    /** The range set holding no value. */
    public static <C extends Comparable> ImmutableRangeSet<C> empty() {
        return new ImmutableRangeSet<C>(ImmutableList.<Range<C>>of());
    }

    /** The range set holding every value. */
    public static <C extends Comparable> ImmutableRangeSet<C> all() {
        return new ImmutableRangeSet<C>(ImmutableList.of(Range.<C>all()));
    }

    public static ImmutableList getRanges(ImmutableRangeSet rangeSet) {
        return rangeSet.ranges;
    }

    public static ImmutableList asList(ImmutableRangeSet rangeSet) {
        return rangeSet.ranges;
    }

    public static <C extends Comparable> ImmutableList<Range<C>> copyOf(ImmutableList<Range<C>> ranges) {
        return ImmutableList.copyOf(ranges);
    }

    public boolean contains(C value) {
        for (Range<C> range : ranges) {
            if (range.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** The gaps between the ranges (and below the first and above the last, where they are bounded). */
    public ImmutableRangeSet<C> complement() {
        if (ranges.isEmpty()) {
            return new ImmutableRangeSet<C>(ImmutableList.of(Range.<C>all()));
        }
        if (ranges.size() == 1 && ranges.get(0).equals(Range.all())) {
            return new ImmutableRangeSet<C>(ImmutableList.<Range<C>>of());
        }
        return new ImmutableRangeSet<C>(new AdjustedBoundsList(this));
    }

    /** The ranges of this set clipped to the given range. */
    public ImmutableRangeSet<C> subRangeSet(Range<C> range) {
        if (ranges.isEmpty() || range.isEmpty()) {
            return new ImmutableRangeSet<C>(ImmutableList.<Range<C>>of());
        }
        int fromIndex = 0;
        while (fromIndex < ranges.size() && ranges.get(fromIndex).upperBound.compareTo(range.lowerBound) <= 0) {
            fromIndex++;
        }
        int toIndex = fromIndex;
        while (toIndex < ranges.size() && ranges.get(toIndex).lowerBound.compareTo(range.upperBound) < 0) {
            toIndex++;
        }
        if (toIndex == fromIndex) {
            return new ImmutableRangeSet<C>(ImmutableList.<Range<C>>of());
        }
        return new ImmutableRangeSet<C>(new SubListView(this, toIndex - fromIndex, fromIndex, range));
    }

    /** The values of the ranges in the given domain, in ascending order: a discrete range set's sorted set view. */
    public RangeSubSet<C> withDomain(DiscreteDomain<C> domain) {
        return new RangeSubSet<C>(ranges, domain);
    }
}
