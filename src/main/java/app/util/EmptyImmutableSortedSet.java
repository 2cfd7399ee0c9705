/*
 * Sorted set over a discrete domain that contains no elements. Size, contains and indexOf report
 * absence, and the first, last and range accessors throw NoSuchElementException because there is
 * nothing to return. Every head, tail, sub-set and intersection returns this same instance.
 * Equality and hashing follow the Set contract, so the set equals any empty Set and hashes to 0.
 */
package app.util;

import java.util.NoSuchElementException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EmptyImmutableSortedSet<C extends Comparable>
        extends BoundedRangeSet<C> {

    public EmptyImmutableSortedSet(DiscreteDomain<C> domain) {
        super(domain);
    }

    /**
     * No lowest element exists, so the accessor throws rather than returning null.
     */
    @Override
    public C first() {
        throw new NoSuchElementException();
    }

    @Override
    public C last() {
        throw new NoSuchElementException();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Range<C> getRange() {
        throw new NoSuchElementException();
    }

    @Override
    public Range<C> rangeBetween(BoundType lowerBoundType, BoundType upperBoundType) {
        throw new NoSuchElementException();
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public AbstractIterator<C> iterator() {
        return IteratorSupport.empty();
    }

    @Override
    public AbstractIterator<C> descendingIterator() {
        return IteratorSupport.empty();
    }

    @Override
    public ImmutableList<C> asList() {
        return ImmutableList.of();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // Any empty Set counts as equal, whatever its element type or ordering, which agrees with
        // the zero hashCode below.
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            return that.isEmpty();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero is the sum of the hashes of no elements, as the Set contract requires.
        return 0;
    }

    @Override
    public String toString() {
        return LabelDecoder.decode("", (short) (MaskSource.nextKey() ^ 0xffffa04a));
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Intersecting with an empty set is always empty, so the instance itself is returned.
     */
    @Override
    public BoundedRangeSet<C> intersectWith(BoundedRangeSet<C> other) {
        return this;
    }

    @Override
    public BoundedRangeSet<C> headSetImpl(C toElement, boolean inclusive) {
        return this;
    }

    @Override
    public BoundedRangeSet<C> subSetImpl(
            C fromElement, boolean fromInclusive, C toElement, boolean toInclusive) {
        return this;
    }

    @Override
    public BoundedRangeSet<C> tailSetImpl(C fromElement, boolean inclusive) {
        return this;
    }

    @Override
    public int indexOf(Object target) {
        return -1;
    }

    @Override
    public boolean isHashCodeFast() {
        // The hash code is a constant, so computing it costs nothing.
        return true;
    }

    @Override
    public SortedImmutableSet<C> descendingSetImpl() {
        // The descending view is also empty and uses reversed natural ordering.
        return SortedImmutableSet.emptySet(Ordering.natural().reverse());
    }

    @Override
    public Object serializedForm() {
        return new SetSerializedForm<>(domain, null);
    }
}
