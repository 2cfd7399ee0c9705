package app.util;

import java.util.Comparator;
import java.util.NavigableSet;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A multiset whose elements are kept in the order of {@link #comparator()}, with views of the elements
 * below, above or between given bounds, and the same multiset in descending order.
 */
public interface SortedSetDelegate<E> extends Multiset<E> {
    Comparator<? super E> comparator();

    /** The elements, in order, as a navigable set. */
    NavigableSet<E> navigableElementSet();

    @Override
    Set<MultisetEntry<E>> entrySet();

    @NullableDecl
    MultisetEntry<E> firstEntry();

    @NullableDecl
    MultisetEntry<E> lastEntry();

    /** Removes and returns the entry of the least element, or null when empty. */
    @NullableDecl
    MultisetEntry<E> pollFirstEntry();

    /** Removes and returns the entry of the greatest element, or null when empty. */
    @NullableDecl
    MultisetEntry<E> pollLastEntry();

    SortedSetDelegate<E> descendingMultiset();

    SortedSetDelegate<E> headMultiset(E toElement, BoundType boundType);

    SortedSetDelegate<E> subMultiset(E fromElement, BoundType fromBoundType, E toElement, BoundType toBoundType);

    SortedSetDelegate<E> tailMultiset(E fromElement, BoundType fromBoundType);

    /** {@link #headMultiset} under the name the element set's views call it. */
    default SortedSetDelegate<E> headView(E toElement, BoundType boundType) {
        return headMultiset(toElement, boundType);
    }

    /** {@link #tailMultiset} under the name the element set's views call it. */
    default SortedSetDelegate<E> tailView(E fromElement, BoundType boundType) {
        return tailMultiset(fromElement, boundType);
    }

    /** {@link #subMultiset} under the name the element set's views call it. */
    default SortedSetDelegate<E> subView(E fromElement, BoundType fromBoundType, E toElement, BoundType toBoundType) {
        return subMultiset(fromElement, fromBoundType, toElement, toBoundType);
    }

    /** {@link #descendingMultiset} under the name the element set's views call it. */
    default SortedSetDelegate<E> descendingView() {
        return descendingMultiset();
    }
}
