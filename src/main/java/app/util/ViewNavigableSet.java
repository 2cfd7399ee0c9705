/*
 * Implements NavigableSet on top of a SortedSetDelegate. Each lookup builds a head or tail view
 * bounded at the argument, with an OPEN or CLOSED bound, takes that view's last or first entry,
 * and unwraps it through IteratorUtils2.nextOrNullUntyped, which gives null when nothing is there.
 * Range methods and descendingSet return a new ViewNavigableSet around the delegate's matching
 * view.
 */
package app.util;

import java.util.Iterator;
import java.util.NavigableSet;

public class ViewNavigableSet<E> extends ElementSetView<E> implements NavigableSet<E> {
    public ViewNavigableSet(SortedSetDelegate<E> delegate) {
        super(delegate);
    }

    @Override
    public E lower(E e) {
        // The open head view leaves out e, so its last entry is the greatest element strictly
        // below e; in {1, 3, 5}, lower(3) is 1 and floor(3) is 3.
        return (E) IteratorUtils2.nextOrNullUntyped(forward().headView(e, BoundType.OPEN).lastEntry());
    }

    @Override
    public E floor(E e) {
        return (E) IteratorUtils2.nextOrNullUntyped(forward().headView(e, BoundType.CLOSED).lastEntry());
    }

    @Override
    public E ceiling(E e) {
        // The closed tail view keeps e, so its first entry is the smallest element at or above e;
        // in {1, 3, 5}, ceiling(4) is 5 and higher(5) is null.
        return (E) IteratorUtils2.nextOrNullUntyped(forward().tailView(e, BoundType.CLOSED).firstEntry());
    }

    @Override
    public E higher(E e) {
        return (E) IteratorUtils2.nextOrNullUntyped(forward().tailView(e, BoundType.OPEN).firstEntry());
    }

    @Override
    public NavigableSet<E> descendingSet() {
        return new ViewNavigableSet<>(forward().descendingView());
    }

    @Override
    public Iterator<E> descendingIterator() {
        // The iterator comes from the descending view, so it walks from the largest element down.
        return descendingSet().iterator();
    }

    @Override
    public E pollFirst() {
        // The poll methods go through the delegate's poll entries, so the element is taken out
        // there; an empty set gives null.
        return (E) IteratorUtils2.nextOrNullUntyped(forward().pollFirstEntry());
    }

    @Override
    public E pollLast() {
        return (E) IteratorUtils2.nextOrNullUntyped(forward().pollLastEntry());
    }

    @Override
    public NavigableSet<E> subSet(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        // forBoolean turns each inclusive flag into a CLOSED or OPEN bound, so each end of the
        // range is set on its own.
        return new ViewNavigableSet<>(forward().subView(fromElement, BoundType.forBoolean(fromInclusive), toElement, BoundType.forBoolean(toInclusive)));
    }

    @Override
    public NavigableSet<E> headSet(E toElement, boolean inclusive) {
        return new ViewNavigableSet<>(forward().headView(toElement, BoundType.forBoolean(inclusive)));
    }

    @Override
    public NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
        return new ViewNavigableSet<>(forward().tailView(fromElement, BoundType.forBoolean(inclusive)));
    }
}
