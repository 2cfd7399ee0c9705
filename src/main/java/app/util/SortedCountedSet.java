package app.util;

import java.util.Comparator;
import java.util.NavigableSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A sorted multiset whose contents will never change: its elements in the order of its comparator,
 * each with its count. Built by {@link ImmutableSortedMultisetBuilder}, which names it
 * {@code ImmutableSortedMultiset}; {@link FixedSetBase} is its base.
 */
public abstract class SortedCountedSet<E> extends FixedSetBase<E> implements SortedSetDelegate<E> {
    @NullableDecl
    public transient SortedSetDelegate<E> descendingCache;

    /** The empty sorted multiset of the given order. */
    public static <E> SortedCountedSet<E> empty(Comparator<? super E> comparator) {
        return new RegularSortedMultiset<E>(SortedImmutableSet.emptySet(comparator), new long[1], 0, 0);
    }

    @Override
    public abstract SortedImmutableSet<E> elementSet();

    @Override
    public Comparator<? super E> comparator() {
        return elementSet().comparator();
    }

    @Override
    public NavigableSet<E> navigableElementSet() {
        return elementSet();
    }

    /** The same elements and counts in the reverse order (a copy: neither side changes). */
    @Override
    public SortedSetDelegate<E> descendingMultiset() {
        SortedSetDelegate<E> result = descendingCache;
        if (result == null) {
            Comparator<E> order = Ordering.from((Comparator<E>) comparator()).reverse();
            result = descendingCache = new ImmutableSortedMultisetBuilder<E>(order).addAll(this).build();
        }
        return result;
    }

    @Override
    public SortedSetDelegate<E> subMultiset(
            E fromElement, BoundType fromBoundType, E toElement, BoundType toBoundType) {
        Preconditions.checkArgument(comparator().compare(fromElement, toElement) <= 0);
        return tailMultiset(fromElement, fromBoundType).headMultiset(toElement, toBoundType);
    }

    @Override
    @Deprecated
    public final MultisetEntry<E> pollFirstEntry() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final MultisetEntry<E> pollLastEntry() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object serializedForm() {
        return new SerializedMultiset<E>(this);
    }
}
