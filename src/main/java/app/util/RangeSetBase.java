/*
 * Works out the look-ups of RangeSet from asRanges alone, scanning the ranges in ascending order,
 * so subclasses get them by supplying that view. Each look-up costs one pass over the ranges, and
 * equality, hashing and text also come from that set of ranges.
 */
package app.util;

import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Base of the range sets: bulk adds, and look-ups worked out from the ranges in order. */
public abstract class RangeSetBase<C extends Comparable<?>> implements RangeSet<C> {

    /** Adds every range of {@code other}. */
    public void addAll(RangeSet<C> other) {
        addAllRanges(other.asRanges());
    }

    /** Adds every range of {@code ranges}. */
    public void addAllRanges(Iterable<Range<C>> ranges) {
        for (Range<C> range : ranges) {
            add(range);
        }
    }

    @Override
    @NullableDecl
    public Range<C> rangeContaining(C value) {
        NullChecks.checkNotNull(value);
        for (Range<C> range : asRanges()) {
            if (range.contains(value)) {
                return range;
            }
        }
        return null;
    }

    @Override
    public boolean intersects(Range<C> otherRange) {
        NullChecks.checkNotNull(otherRange);
        for (Range<C> range : asRanges()) {
            // A connected pair of ranges can still meet in an empty range, so both tests are
            // needed before the sets count as intersecting.
            if (range.isConnected(otherRange) && !range.intersection(otherRange).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean encloses(Range<C> otherRange) {
        NullChecks.checkNotNull(otherRange);
        for (Range<C> range : asRanges()) {
            if (range.encloses(otherRange)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Range<C> span() {
        // Ranges come in ascending order, so the first holds the lowest bound and the last the
        // highest; an empty set has no span and throws NoSuchElementException.
        Range<C> first = null;
        Range<C> last = null;
        for (Range<C> range : asRanges()) {
            if (first == null) {
                first = range;
            }
            last = range;
        }
        if (first == null) {
            throw new NoSuchElementException();
        }
        return Range.create(first.lowerBound, last.upperBound);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Compares ranges rather than implementation classes, so any two range sets holding the
        // same ranges are equal, and hashCode agrees with this.
        return obj instanceof RangeSet && asRanges().equals(((RangeSet<?>) obj).asRanges());
    }

    @Override
    public int hashCode() {
        return asRanges().hashCode();
    }

    @Override
    public String toString() {
        return asRanges().toString();
    }
}
