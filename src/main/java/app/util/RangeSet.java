package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A set of values given as disconnected, non-empty ranges: {@link NavigableRangeSet}, its complement
 * ({@link ComplementView}) and its restriction to a range ({@link SubRangeSet}).
 */
public interface RangeSet<C extends Comparable<?>> {
    /** The ranges in ascending order. */
    Set<Range<C>> asRanges();

    /** The ranges in descending order. */
    Set<Range<C>> asDescendingSetOfRanges();

    /** The range holding {@code value}, or null. */
    @NullableDecl
    Range<C> rangeContaining(C value);

    /** Whether some non-empty part of {@code otherRange} is in this set. */
    boolean intersects(Range<C> otherRange);

    /** Whether one range of this set holds all of {@code otherRange}. */
    boolean encloses(Range<C> otherRange);

    /** The least range holding every range of this set. */
    Range<C> span();

    /** Adds the values of {@code range}, merging it with the ranges it touches. */
    void add(Range<C> range);

    /** Removes the values of {@code range}, cutting or splitting the ranges it overlaps. */
    void remove(Range<C> range);

    /** A live view of the values that are not in this set. */
    RangeSet<C> complement();

    /** A live view of this set's values within {@code view}. */
    RangeSet<C> subRangeSet(Range<C> view);
}
