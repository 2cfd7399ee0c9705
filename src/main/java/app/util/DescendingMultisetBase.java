/*
 * Presents a reverse-ordered view of the sorted multiset returned by delegate(). First and last
 * lookups, polls, and head and tail views are answered by calling the opposite operation on the
 * delegate. Range views are flipped back into this view's order with descendingMultiset(). The
 * comparator, the element-set view and the entry set are each built on first request and kept in
 * transient fields, so later calls return the same object. Subclasses supply delegate() and
 * entryIterator().
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class DescendingMultisetBase<E> extends DelegatingMultiset<E> implements SortedSetDelegate<E> {
    /**
     * Reverse of the delegate's comparator; null until comparator() first runs.
     */
    @NullableDecl
    public transient Comparator<? super E> cachedComparator;
    /**
     * Element view created on the first navigableElementSet() call and reused afterwards.
     */
    @NullableDecl
    public transient NavigableSet<E> cachedElementSet;
    /**
     * Entry set created by createEntrySet() on the first entrySet() call.
     */
    @NullableDecl
    public transient Set<MultisetEntry<E>> entries;

    public abstract Iterator<MultisetEntry<E>> entryIterator();

    public abstract SortedSetDelegate<E> delegate();

    @Override
    public Set elementSet() {
        return navigableElementSet();
    }

    @Override
    public Comparator<? super E> comparator() {
        Comparator<? super E> comparator = this.cachedComparator;
        if (comparator != null) {
            return comparator;
        }
        // Ordering.from wraps the delegate's comparator and reverse() flips it, so an element that
        // sorts first in the delegate sorts last here.
        Comparator<? super E> reverse = Ordering.from(delegate().comparator()).reverse();
        this.cachedComparator = reverse;
        return reverse;
    }

    @Override
    public NavigableSet<E> navigableElementSet() {
        NavigableSet<E> navigableSet = this.cachedElementSet;
        if (navigableSet != null) {
            return navigableSet;
        }
        ViewNavigableSet viewNavigableSet = new ViewNavigableSet(this);
        this.cachedElementSet = viewNavigableSet;
        return viewNavigableSet;
    }

    @Override
    public MultisetEntry<E> firstEntry() {
        return delegate().lastEntry();
    }

    @Override
    public MultisetEntry<E> lastEntry() {
        return delegate().firstEntry();
    }

    @Override
    public SortedSetDelegate<E> headMultiset(E toElement, BoundType boundType) {
        // Elements before toElement in this reversed order are the delegate's tail from toElement;
        // descendingMultiset() turns that tail back into this view's order.
        return delegate().tailMultiset(toElement, boundType).descendingMultiset();
    }

    @Override
    public SortedSetDelegate<E> subMultiset(E fromElement, BoundType fromBoundType, E toElement, BoundType toBoundType) {
        // The bounds are swapped because this view's lower end is the delegate's upper end. For
        // example, sub(9, 3) here becomes sub(3, 9) on the delegate.
        return delegate().subMultiset(toElement, toBoundType, fromElement, fromBoundType).descendingMultiset();
    }

    @Override
    public SortedSetDelegate<E> tailMultiset(E fromElement, BoundType fromBoundType) {
        return delegate().headMultiset(fromElement, fromBoundType).descendingMultiset();
    }

    @Override
    public Multiset<E> asMultiset() {
        return delegate();
    }

    @Override
    public SortedSetDelegate<E> descendingMultiset() {
        // Reversing this reversed view gives back the delegate itself rather than a new wrapper.
        return delegate();
    }

    @Override
    public MultisetEntry<E> pollFirstEntry() {
        return delegate().pollLastEntry();
    }

    @Override
    public MultisetEntry<E> pollLastEntry() {
        return delegate().pollFirstEntry();
    }

    /**
     * Hook for building the entry set; entrySet() calls it once and caches the result.
     */
    public Set<MultisetEntry<E>> createEntrySet() {
        return new DescendingEntrySet(this);
    }

    @Override
    public Set<MultisetEntry<E>> entrySet() {
        Set<MultisetEntry<E>> set = this.entries;
        if (set != null) {
            return set;
        }
        Set<MultisetEntry<E>> createEntrySet = createEntrySet();
        this.entries = createEntrySet;
        return createEntrySet;
    }

    @Override
    public Iterator<E> iterator() {
        return CountedItems.iteratorOf(this);
    }

    @Override
    public Object[] toArray() {
        return toArrayDefault();
    }

    @Override
    public <T> T[] toArray(T[] tArr) {
        return toArrayDefault(tArr);
    }

    @Override
    public String toString() {
        // Text form is that of the cached entry set, which is built first if needed.
        return entrySet().toString();
    }
}
