/*
 * Static helpers for lists: ArrayList factories, a fixed-size view of one element plus an array,
 * and a character view of a string. They also hold shared implementations of add-all, index
 * search, list iterators, sublists, equality and hashing that follow the java.util.List contract.
 */
package app.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Helpers over lists: new array lists, a first-plus-rest view, and the shared list rules. */
public final class Lists {

    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }

    public static <E> ArrayList<E> newArrayListWithCapacity(int initialArraySize) {
        // A negative capacity fails here with the helper's check rather than in the ArrayList
        // constructor.
        Checks.checkNonNegative("initialArraySize", initialArraySize);
        return new ArrayList<E>(initialArraySize);
    }

    /** A fixed-size view of one element followed by an array. */
    public static <E> List<E> asList(@NullableDecl final E first, final E[] rest) {
        Preconditions6.checkNotNull(rest);
        // The view keeps the array reference itself, so later writes to it show through, and the
        // view cannot grow or shrink.
        return new OnePlusArrayList<E>(first, rest);
    }

    /** The characters of the string as an immutable list. */
    public static ImmutableList<Character> charactersOf(String string) {
        return new CharSequenceList(Preconditions6.checkNotNull(string));
    }

    public static <E> boolean addAllImpl(List<E> list, int index, Iterable<? extends E> elements) {
        boolean changed = false;
        // Elements go in one after another through a single list iterator, so they keep their
        // order and each lands after the one before; an empty iterable leaves the list unchanged
        // and returns false.
        ListIterator<E> listIterator = list.listIterator(index);
        for (E e : elements) {
            listIterator.add(e);
            changed = true;
        }
        return changed;
    }

    public static int indexOfImpl(List<?> list, @NullableDecl Object element) {
        ListIterator<?> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            if (EqualityUtil.equal(element, listIterator.next())) {
                // previousIndex after next is the index of the element just returned; for example,
                // for [a, b] and b it is 1.
                return listIterator.previousIndex();
            }
        }
        return -1;
    }

    public static int lastIndexOfImpl(List<?> list, @NullableDecl Object element) {
        ListIterator<?> listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            if (EqualityUtil.equal(element, listIterator.previous())) {
                // Walking backwards, nextIndex after previous is the index just returned, so the
                // last match wins.
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    /** A list iterator built on the list's get, set, add and remove by index. */
    public static <E> ListIterator<E> listIteratorImpl(final List<E> list, int index) {
        return new BackedList<E>(list).listIterator(index);
    }

    public static <E> List<E> subListImpl(final List<E> list, int fromIndex, int toIndex) {
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, list.size());
        List<E> wrapper = (list instanceof RandomAccess) ? new RandomAccessListWrapper<E>(list) : new BackedList<E>(list);
        return wrapper.subList(fromIndex, toIndex);
    }

    /** Equal to another list with equal elements in the same order. */
    public static boolean equalsImpl(List<?> thisList, @NullableDecl Object other) {
        if (other == Preconditions6.checkNotNull(thisList)) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List<?> otherList = (List<?>) other;
        int size = thisList.size();
        if (size != otherList.size()) {
            return false;
        }
        // Both lists index cheaply, so compare by position; otherwise walk both iterators.
        if (thisList instanceof RandomAccess && otherList instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!EqualityUtil.equal(thisList.get(i), otherList.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator<?> a = thisList.iterator();
        Iterator<?> b = otherList.iterator();
        while (a.hasNext()) {
            if (!EqualityUtil.equal(a.next(), b.next())) {
                return false;
            }
        }
        // After a ends, b must end too.
        return !b.hasNext();
    }

    public static int hashCodeImpl(List<?> list) {
        int hashCode = 1;
        for (Object o : list) {
            // The List.hashCode formula: for [x, null] it is 31 * (31 * 1 + x.hashCode()) + 0.
            hashCode = 31 * hashCode + (o == null ? 0 : o.hashCode());
        }
        return hashCode;
    }

    static final class OnePlusArrayList<E> extends AbstractList<E> implements RandomAccess {
        @NullableDecl
        final E first;
        final E[] rest;

        OnePlusArrayList(@NullableDecl E first, E[] rest) {
            this.first = first;
            this.rest = rest;
        }

        @Override
        public int size() {
            // One slot for first plus the array; an empty array gives size 1.
            return rest.length + 1;
        }

        @Override
        public E get(int index) {
            Preconditions6.checkElementIndex(index, size());
            // Index 0 is first; index i reads rest[i - 1], so for rest {b, c}, index 2 gives c.
            return (index == 0) ? first : rest[index - 1];
        }
    }
}
