/*
 * Immutable sorted set backed by an ImmutableList kept in comparator order, with all lookups done
 * by binary search over that list. The navigation methods and the head, tail and sub-set views go
 * through headIndex and tailIndex, which turn a binarySearch result into a list position;
 * getSubSet then wraps elements.subList. Membership, indexOf, containsAll and equals use a raw
 * Object comparator and treat ClassCastException as a mismatch. The constructor does not sort or
 * check the elements, so callers must pass them sorted and without duplicates under the
 * comparator.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RegularSortedSet<E> extends SortedImmutableSet<E> {

    /**
     * Shared empty instance that uses natural ordering.
     */
    public static final RegularSortedSet<Comparable> EMPTY =
            new RegularSortedSet<Comparable>(ImmutableList.empty(), Ordering.natural());

    public final transient ImmutableList<E> elements;

    public RegularSortedSet(ImmutableList<E> elements, Comparator<? super E> comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public Object[] backingArray() {
        return elements.backingArray();
    }

    @Override
    public int backingArrayStart() {
        return elements.backingArrayStart();
    }

    @Override
    public int backingArrayEnd() {
        return elements.backingArrayEnd();
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public UnmodifiableIterator<E> descendingIterator() {
        // Reverses the backing list instead of re-sorting it.
        return elements.reverse().iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        try {
            // Null is never a member. A target the comparator can't handle throws
            // ClassCastException, which is read as absent.
            return o != null && indexOf2(o) >= 0;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public boolean containsAll(Collection<?> targets) {
        // A Multiset is checked through its elementSet, so each distinct target is compared once.
        if (targets instanceof Multiset) {
            targets = ((Multiset<?>) targets).elementSet();
        }

        // The lockstep walk below needs targets that iterate in this set's order. With another
        // comparator, or with zero or one target, it falls back to per-element contains.
        if (!SortedComparators.hasSameComparator(comparator(), targets) || targets.size() <= 1) {
            return super.containsAll(targets);
        }

        /*
         * If targets is sorted by the same comparator, containsAll can run
         * in O(n) time stepping through the two collections.
         */
        Iterator<E> thisIterator = iterator();
        Iterator<?> thatIterator = targets.iterator();

        // There are at least two targets here, so an empty set can't contain them.
        if (!thisIterator.hasNext()) {
            return false;
        }
        Object target = thatIterator.next();
        E element = thisIterator.next();

        try {
            while (true) {
                // Example: this = [1,3,5] and targets = [3,5]. 1<3 advances this, 3==3 advances
                // the target to 5, 3<5 advances this, and 5==5 with no targets left returns true.
                // With targets [3,4], 5>4 returns false because 4 was passed over.
                int cmp = unsafeCompare(element, target);

                if (cmp < 0) {
                    if (!thisIterator.hasNext()) {
                        return false;
                    }
                    element = thisIterator.next();
                } else if (cmp == 0) {
                    if (!thatIterator.hasNext()) {
                        return true;
                    }
                    target = thatIterator.next();
                } else if (cmp > 0) {
                    return false;
                }
            }
        } catch (NullPointerException | ClassCastException e) {
            // A null or incomparable target can't be in this set.
            return false;
        }
    }

    private int indexOf2(Object target) throws ClassCastException {
        return Collections.binarySearch(elements, target, unsafeComparator());
    }

    @Override
    public boolean isPartialView() {
        return elements.isPartialView();
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        return elements.copyIntoArray(dst, offset);
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Set)) {
            return false;
        }

        Set<?> that = (Set<?>) object;
        if (size() != that.size()) {
            return false;
        } else if (isEmpty()) {
            return true;
        }

        // With a shared comparator both sets iterate in the same order, so a pairwise compare is
        // enough, and a missing element shows up as a nonzero result. NoSuchElementException only
        // arises if the other iterator yields fewer elements than its reported size.
        if (SortedComparators.hasSameComparator(order, that)) {
            Iterator<?> otherIterator = that.iterator();
            try {
                Iterator<E> iterator = iterator();
                while (iterator.hasNext()) {
                    E element = iterator.next();
                    Object otherElement = otherIterator.next();
                    if (otherElement == null || unsafeCompare(element, otherElement) != 0) {
                        return false;
                    }
                }
                return true;
            } catch (ClassCastException unused) {
                return false;
            } catch (NoSuchElementException unused) {
                return false;
            }
        }
        // The orderings differ, but sizes already match, so containing every element of the other
        // set proves equality.
        return containsAll(that);
    }

    @Override
    public E first() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return elements.get(0);
    }

    @Override
    public E last() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return elements.get(size() - 1);
    }

    @Override
    public E lower(E element) {
        // headIndex(element, false) counts the elements strictly below element, so minus one is
        // the largest of them, or -1 when there are none. Example with [10,20,30]: lower(25) gives
        // 2-1=1, which is 20.
        int index = headIndex(element, false) - 1;
        return (index == -1) ? null : elements.get(index);
    }

    @Override
    public E floor(E element) {
        int index = headIndex(element, true) - 1;
        return (index == -1) ? null : elements.get(index);
    }

    @Override
    public E ceiling(E element) {
        int index = tailIndex(element, true);
        // tailIndex gives the first position at or above element (or strictly above it); a result
        // equal to size() means there is no such element.
        return (index == size()) ? null : elements.get(index);
    }

    @Override
    public E higher(E element) {
        int index = tailIndex(element, false);
        return (index == size()) ? null : elements.get(index);
    }

    @Override
    public SortedImmutableSet<E> headSetImpl(E toElement, boolean inclusive) {
        return getSubSet(0, headIndex(toElement, inclusive));
    }

    public int headIndex(E toElement, boolean inclusive) {
        // Returns how many elements fall before the cut. A found index counts itself only when
        // inclusive; a miss gives ~index, the insertion point. Example with [10,20,30]: 20 gives 2
        // inclusive and 1 exclusive, and 25 gives binarySearch -3, so ~(-3) = 2.
        int index =
                Collections.binarySearch(elements, Preconditions6.checkNotNull(toElement), comparator());
        if (index >= 0) {
            return inclusive ? index + 1 : index;
        } else {
            return ~index;
        }
    }

    @Override
    public SortedImmutableSet<E> subSetImpl(
            E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        // The tail is taken first and the head applied to it, so the second index is computed
        // within the narrowed list.
        return tailSetImpl(fromElement, fromInclusive).headSetImpl(toElement, toInclusive);
    }

    @Override
    public SortedImmutableSet<E> tailSetImpl(E fromElement, boolean fromInclusive) {
        return getSubSet(tailIndex(fromElement, fromInclusive), size());
    }

    public int tailIndex(E fromElement, boolean fromInclusive) {
        int index =
                Collections.binarySearch(elements, Preconditions6.checkNotNull(fromElement), comparator());
        if (index >= 0) {
            // Mirrors headIndex: a found index is skipped when not inclusive; a miss gives the
            // insertion point.
            return fromInclusive ? index : index + 1;
        } else {
            return ~index;
        }
    }

    @SuppressWarnings("unchecked")
    public Comparator<Object> unsafeComparator() {
        // The unchecked cast lets lookups pass any Object; a wrong type surfaces as a
        // ClassCastException, which the callers catch.
        return (Comparator<Object>) order;
    }

    public RegularSortedSet<E> getSubSet(int newFromIndex, int newToIndex) {
        // The whole range returns this. An empty or inverted range (from >= to) returns
        // SortedImmutableSet.emptySet for the same comparator.
        if (newFromIndex == 0 && newToIndex == size()) {
            return this;
        } else if (newFromIndex < newToIndex) {
            return new RegularSortedSet<E>(
                    elements.subList(newFromIndex, newToIndex), order);
        } else {
            return SortedImmutableSet.emptySet(order);
        }
    }

    @Override
    public int indexOf(@NullableDecl Object target) {
        // Returns -1 for a null, incomparable or absent target instead of binarySearch's negative
        // insertion point.
        if (target == null) {
            return -1;
        }
        int position;
        try {
            position = Collections.binarySearch(elements, target, unsafeComparator());
        } catch (ClassCastException e) {
            return -1;
        }
        return (position >= 0) ? position : -1;
    }

    @Override
    public ImmutableList<E> asList() {
        return elements;
    }

    @Override
    public SortedImmutableSet<E> descendingSetImpl() {
        // The comparator is reversed together with the list, so binary searches on the new set
        // stay consistent.
        Comparator newComparator = Collections.reverseOrder(order);
        return isEmpty()
                ? SortedImmutableSet.emptySet(newComparator)
                : new RegularSortedSet<E>(elements.reverse(), newComparator);
    }
}
