/*
 * Shows each distinct element of a sorted multiset once, reading and writing through the multiset
 * field. Iteration walks the multiset's entry set and unwraps each entry, so size counts entries
 * rather than occurrences. The range views ask the multiset for its head, tail or sub multiset and
 * return that multiset's element set.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

/**
 * The distinct elements of a sorted multiset, in its order, as a live sorted set: removing an element removes all
 * its occurrences, and the head, tail and sub sets are those of the multiset's matching views.
 */
public class ElementSetView<E> extends AbstractSet<E> implements SortedSet<E> {
    public final SortedSetDelegate<E> multiset;

    public ElementSetView(SortedSetDelegate<E> multiset) {
        this.multiset = multiset;
    }

    /** The sorted multiset whose elements this set shows. */
    public final SortedSetDelegate<E> forward() {
        return multiset;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        // The unchecked warning is suppressed because UnwrappingIterator is built with no type
        // arguments.
        return new UnwrappingIterator(multiset.entrySet().iterator());
    }

    @Override
    public int size() {
        return multiset.entrySet().size();
    }

    @Override
    public boolean contains(Object o) {
        return multiset.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return multiset.containsAll(c);
    }

    @Override
    public boolean remove(Object o) {
        // Asks to remove Integer.MAX_VALUE occurrences, which takes out every copy, and returns
        // true when removeCount returns more than zero.
        return multiset.removeCount(o, Integer.MAX_VALUE) > 0;
    }

    @Override
    public void clear() {
        multiset.clear();
    }

    @Override
    public Comparator<? super E> comparator() {
        return multiset.comparator();
    }

    @Override
    public SortedSet<E> subSet(E fromElement, E toElement) {
        // Half-open as SortedSet requires: the from element is CLOSED and the to element is OPEN;
        // headSet likewise excludes its bound and tailSet includes its own.
        return multiset.subMultiset(fromElement, BoundType.CLOSED, toElement, BoundType.OPEN).navigableElementSet();
    }

    @Override
    public SortedSet<E> headSet(E toElement) {
        return multiset.headMultiset(toElement, BoundType.OPEN).navigableElementSet();
    }

    @Override
    public SortedSet<E> tailSet(E fromElement) {
        return multiset.tailMultiset(fromElement, BoundType.CLOSED).navigableElementSet();
    }

    @Override
    public E first() {
        return elementOf(multiset.firstEntry());
    }

    @Override
    public E last() {
        return elementOf(multiset.lastEntry());
    }

    /**
     * A null entry from firstEntry or lastEntry becomes NoSuchElementException, which SortedSet's
     * first and last throw when there is nothing to return.
     */
    private static <E> E elementOf(MultisetEntry<E> entry) {
        if (entry == null) {
            throw new NoSuchElementException();
        }
        return entry.getElement();
    }
}
