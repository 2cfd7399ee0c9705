/*
 * Read-only view over a NavigableSet. Navigation queries such as lower, floor, ceiling and higher
 * go straight to the backing set, sorted-set methods go through an unmodifiable SortedSet wrapper,
 * and pollFirst and pollLast throw UnsupportedOperationException. Range views are wrapped again,
 * so they cannot modify the backing set either. Changes made directly to the backing set still
 * show through every view.
 */
package app.util;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class UnmodifiableNavigableSet<E> extends DelegatingSortedSet<E> implements NavigableSet<E>, Serializable {
    public static final long serialVersionUID = 0L;
    @NullableDecl
    public transient UnmodifiableNavigableSet<E> descendingView;
    public final NavigableSet<E> navigable;
    public final SortedSet<E> sortedView;

    public UnmodifiableNavigableSet(NavigableSet<E> navigableSet) {
        // The raw set is kept for navigation queries, which the SortedSet wrapper does not offer.
        this.navigable = Preconditions6.checkNotNull(navigableSet);
        this.sortedView = Collections.unmodifiableSortedSet(navigableSet);
    }

    @Override
    public SortedSet<E> delegate() {
        return this.sortedView;
    }

    @Override
    public E lower(E e) {
        return this.navigable.lower(e);
    }

    @Override
    public E floor(E e) {
        return this.navigable.floor(e);
    }

    @Override
    public E ceiling(E e) {
        return this.navigable.ceiling(e);
    }

    @Override
    public E higher(E e) {
        return this.navigable.higher(e);
    }

    @Override
    public E pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public E pollLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public NavigableSet<E> descendingSet() {
        UnmodifiableNavigableSet<E> unmodifiableNavigableSet = this.descendingView;
        if (unmodifiableNavigableSet != null) {
            return unmodifiableNavigableSet;
        }
        unmodifiableNavigableSet = new UnmodifiableNavigableSet<>(this.navigable.descendingSet());
        this.descendingView = unmodifiableNavigableSet;
        // Links the two views both ways, so descendingSet().descendingSet() returns this same
        // object instead of a new wrapper. Nothing synchronizes this, so concurrent first calls
        // can each create a separate view.
        this.descendingView.descendingView = this;
        return unmodifiableNavigableSet;
    }

    @Override
    public Iterator<E> descendingIterator() {
        return IteratorSupport.unmodifiableIterator(this.navigable.descendingIterator());
    }

    @Override
    public NavigableSet<E> subSet(E e, boolean z, E e2, boolean z2) {
        // Each range view is a new wrapper over the backing set's live range view.
        return SetViews.unmodifiableNavigableSet(this.navigable.subSet(e, z, e2, z2));
    }

    @Override
    public NavigableSet<E> headSet(E e, boolean z) {
        return SetViews.unmodifiableNavigableSet(this.navigable.headSet(e, z));
    }

    @Override
    public NavigableSet<E> tailSet(E e, boolean z) {
        return SetViews.unmodifiableNavigableSet(this.navigable.tailSet(e, z));
    }
}
