/*
 * Answers each query with an index into the element set and arithmetic on the running totals, so
 * no per-element counts are stored. headMultiset and tailMultiset turn a bound into an index
 * range. getSubMultiset then wraps the same totals array with a new offset and length.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The immutable sorted multiset: the distinct elements in a sorted set, and the running totals of their
 * counts ({@code cumulativeCounts[offset + i]} counts the elements before the i-th one), so that a head,
 * tail or sub multiset shares both arrays.
 */
public final class RegularSortedMultiset<E> extends SortedCountedSet<E> {
    public final transient RegularSortedSet<E> elementSet;
    public final transient long[] cumulativeCounts;
    public final transient int offset;
    public final transient int length;

    public RegularSortedMultiset(RegularSortedSet<E> elementSet, long[] cumulativeCounts, int offset, int length) {
        this.elementSet = elementSet;
        this.cumulativeCounts = cumulativeCounts;
        this.offset = offset;
        this.length = length;
    }

    private int getCount(int index) {
        // Example: totals [0, 2, 5, 6] with offset 0 give counts 2, 3 and 1 for indexes 0, 1 and
        // 2.
        return (int) (cumulativeCounts[offset + index + 1] - cumulativeCounts[offset + index]);
    }

    @Override
    public MultisetEntry<E> getEntry(int index) {
        return CountedItems.of(elementSet.asList().get(index), getCount(index));
    }

    @Override
    public MultisetEntry<E> firstEntry() {
        return isEmpty() ? null : getEntry(0);
    }

    @Override
    public MultisetEntry<E> lastEntry() {
        return isEmpty() ? null : getEntry(length - 1);
    }

    @Override
    public int count(@NullableDecl Object element) {
        int index = elementSet.indexOf(element);
        // A negative index means the element is not in this range, so its count is 0.
        return (index >= 0) ? getCount(index) : 0;
    }

    @Override
    public int size() {
        // Over those same totals, the view with offset 1 and length 2 has size 6 minus 2, which is
        // 4; the long difference is clamped in case it exceeds an int.
        long size = cumulativeCounts[offset + length] - cumulativeCounts[offset];
        return (int) Math.min(size, Integer.MAX_VALUE);
    }

    @Override
    public RegularSortedSet<E> elementSet() {
        return elementSet;
    }

    @Override
    public SortedSetDelegate<E> headMultiset(E upperBound, BoundType boundType) {
        return getSubMultiset(0, elementSet.headIndex(upperBound, boundType == BoundType.CLOSED));
    }

    @Override
    public SortedSetDelegate<E> tailMultiset(E lowerBound, BoundType boundType) {
        return getSubMultiset(elementSet.tailIndex(lowerBound, boundType == BoundType.CLOSED), length);
    }

    private SortedCountedSet<E> getSubMultiset(int from, int to) {
        // The whole range returns this object and an empty range returns the multiset from
        // empty(comparator()), so neither case builds a new view.
        if (from == 0 && to == length) {
            return this;
        } else if (from == to) {
            return empty(comparator());
        }
        return new RegularSortedMultiset<E>(elementSet.getSubSet(from, to), cumulativeCounts, offset + from, to - from);
    }

    @Override
    public boolean isPartialView() {
        // True whenever the offset or the length leaves part of the shared totals array outside
        // this multiset's range.
        return offset > 0 || length < cumulativeCounts.length - 1;
    }
}
