/*
 * A base for a sorted multiset ordered by a fixed comparator, with natural ordering by default.
 * first and poll methods take the first entry of entryIterator(), and last methods take it from
 * the descendingEntryIterator subclasses supply. subMultiset chains tailMultiset and headMultiset.
 * The element set is a ViewNavigableSet over this multiset. The descending view is created on
 * first request and cached.
 */
package app.util;


import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class SortedMultisetBase<E> extends CountedCollection<E>
        implements SortedSetDelegate<E> {
    @GwtTransient
    public final Comparator<? super E> comparator;

    @Override
    public Comparator<? super E> comparator() {
        return comparator;
    }

    @NullableDecl
    public transient SortedSetDelegate<E> descendingCache;

    @Override
    public NavigableSet<E> createElementSet() {
        return new ViewNavigableSet<E>(this);
    }

    public abstract Iterator<MultisetEntry<E>> descendingEntryIterator();

    public SortedMultisetBase() {
        this(Ordering.natural());
    }

    public SortedMultisetBase(Comparator<? super E> comparator) {
        // A null comparator is rejected here, so comparator() never returns null.
        this.comparator = Preconditions.checkNotNull(comparator);
    }

    @Override
    public Set elementSet() {
        return navigableElementSet();
    }

    @Override
    public NavigableSet<E> navigableElementSet() {
        // The cast holds when the inherited elementSet builds its set through createElementSet
        // above, which returns a NavigableSet.
        return (NavigableSet) super.elementSet();
    }

    public Iterator<E> elementIterator() {
        // Walks the descending multiset, so elements come out in reverse comparator order.
        return CountedItems.elementIterator(descendingMultiset());
    }

    @Override
    public MultisetEntry<E> firstEntry() {
        Iterator<MultisetEntry<E>> entryIterator = entryIterator();
        // An empty multiset gives null.
        return entryIterator.hasNext() ? entryIterator.next() : null;
    }

    @Override
    public MultisetEntry<E> lastEntry() {
        Iterator<MultisetEntry<E>> entryIterator = descendingEntryIterator();
        return entryIterator.hasNext() ? entryIterator.next() : null;
    }

    @Override
    public MultisetEntry<E> pollFirstEntry() {
        Iterator<MultisetEntry<E>> entryIterator = entryIterator();
        if (entryIterator.hasNext()) {
            MultisetEntry<E> result = entryIterator.next();
            // Copies the element and count into a fresh entry before remove(), so the returned
            // entry keeps the values it had before the removal.
            result = CountedItems.of(result.getElement(), result.getCount());
            entryIterator.remove();
            return result;
        }
        return null;
    }

    @Override
    public MultisetEntry<E> pollLastEntry() {
        Iterator<MultisetEntry<E>> entryIterator = descendingEntryIterator();
        if (entryIterator.hasNext()) {
            MultisetEntry<E> result = entryIterator.next();
            result = CountedItems.of(result.getElement(), result.getCount());
            entryIterator.remove();
            return result;
        }
        return null;
    }

    @Override
    public SortedSetDelegate<E> subMultiset(@NullableDecl E fromElement, BoundType fromBoundType,
            @NullableDecl E toElement, BoundType toBoundType) {
        Preconditions.checkNotNull(fromBoundType);
        Preconditions.checkNotNull(toBoundType);

        // Applies the lower bound and then the upper bound. Only the bound types are null-checked;
        // a null element passes through to tailMultiset and headMultiset.
        return tailMultiset(fromElement, fromBoundType).headMultiset(toElement, toBoundType);
    }

    @Override
    public SortedSetDelegate<E> descendingMultiset() {
        SortedSetDelegate<E> result = descendingCache;
        // Builds the view only when the cache is empty, then reuses it on later calls.
        return (result == null) ? descendingCache = createDescendingMultiset() : result;
    }

    public SortedSetDelegate<E> createDescendingMultiset() {
        return new DescendingSortedMultiset<E>(this);
    }
}
