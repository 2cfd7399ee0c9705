/*
 * Presents the elements of a sorted set that pass a predicate as a sorted set. Range views wrap
 * the matching range of the underlying set with the same predicate, and first and last search from
 * each end for the nearest passing element; ordering comes from the underlying set's comparator.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedSet;

public class BoundedSortedSet<E> extends FilteredSet<E> implements SortedSet<E> {

    public BoundedSortedSet(SortedSet<E> set, Matcher3<? super E> predicate) {
        super(set, predicate);
    }

    @Override
    public Comparator<? super E> comparator() {
        return ((SortedSet<E>) unfiltered).comparator();
    }

    @Override
    public SortedSet<E> subSet(E fromElement, E toElement) {
        return new BoundedSortedSet<>(((SortedSet<E>) unfiltered).subSet(fromElement, toElement), predicate);
    }

    @Override
    public SortedSet<E> headSet(E toElement) {
        return new BoundedSortedSet<>(((SortedSet<E>) unfiltered).headSet(toElement), predicate);
    }

    @Override
    public SortedSet<E> tailSet(E fromElement) {
        return new BoundedSortedSet<>(((SortedSet<E>) unfiltered).tailSet(fromElement), predicate);
    }

    @Override
    public E first() {
        // Scans upward from the smallest element and returns the first one the predicate accepts.
        return IteratorSupport.find(unfiltered.iterator(), predicate);
    }

    @Override
    public E last() {
        // Walk backwards from the end until an element passes the filter.
        for (SortedSet<E> toCheck = (SortedSet<E>) unfiltered; ; ) {
            E last = toCheck.last();
            if (predicate.test(last)) {
                return last;
            }

            // Narrows to elements strictly below the rejected one; if none pass, the set
            // eventually empties and SortedSet.last throws NoSuchElementException.
            toCheck = toCheck.headSet(last);
        }
    }
}
