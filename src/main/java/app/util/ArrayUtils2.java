/*
 * Static helpers over any Iterable. Most reads take a shortcut when the argument is a Collection
 * or List and otherwise walk its iterator. The views from filter, filterType, limit, skip and
 * distinct keep the source and build a fresh iterator over it on each call, so they see later
 * changes to the source. castOrCopy backs toArray and distinct by copying only non-collections
 * into an ArrayList.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Helpers over iterables: lazy views (filter, transform, limit, skip) and reads (first, last, size). */
public final class ArrayUtils2 {

    private ArrayUtils2() {
    }

    public static int size(Iterable<?> iterable) {
        // A Collection reports its size directly. Any other iterable is counted by walking a new
        // iterator, which takes time in proportion to its length.
        return (iterable instanceof Collection) ? ((Collection<?>) iterable).size() : IteratorSupport.count(iterable.iterator());
    }

    public static boolean isEmpty(Iterable<?> iterable) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).isEmpty();
        }
        // A non-collection counts as empty when a fresh iterator has no first element.
        return !iterable.iterator().hasNext();
    }

    /**
     * A Collection that throws ClassCastException or NullPointerException for an element type or a
     * null it does not accept is treated as not containing it. The caller gets false instead of
     * the exception.
     */
    public static boolean contains(Iterable<?> iterable, @NullableDecl Object element) {
        if (iterable instanceof Collection) {
            try {
                return ((Collection<?>) iterable).contains(element);
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }
        }
        return IteratorSupport.contains(iterable.iterator(), element);
    }

    /** The elements as {@code [a, b, c]}. */
    public static String toString(Iterable<?> iterable) {
        StringBuilder builder = new StringBuilder().append('[');
        boolean first = true;
        for (Object element : iterable) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            // An iterable that contains itself prints that element as (this Collection) instead of
            // recursing. An empty iterable gives [], and elements 1 and null give [1, null].
            builder.append(element == iterable ? "(this Collection)" : String.valueOf(element));
        }
        return builder.append(']').toString();
    }

    public static String describe(Iterable<?> iterable) {
        return toString(iterable);
    }

    public static Object[] toArray(Iterable<?> iterable) {
        return castOrCopy(iterable).toArray();
    }

    public static <T> T[] toArray(Iterable<? extends T> iterable, T[] array) {
        return castOrCopy(iterable).toArray(array);
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Iterable<? extends T> iterable, Class<T> type) {
        // Passes a zero-length array of the type, so the collection's toArray allocates an array
        // of the right size with that component type.
        return toArray(iterable, (T[]) Array.newInstance(type, 0));
    }

    /**
     * Returns the argument itself when it is already a Collection, so toArray uses that
     * collection's own toArray. Only other iterables are copied, in iteration order.
     */
    private static <E> Collection<E> castOrCopy(Iterable<E> iterable) {
        if (iterable instanceof Collection) {
            return (Collection<E>) iterable;
        }
        List<E> list = new ArrayList<E>();
        for (E element : iterable) {
            list.add(element);
        }
        return list;
    }

    public static <T> boolean addAll(Collection<T> addTo, Iterable<? extends T> elementsToAdd) {
        // A Collection argument goes to addTo.addAll in one call. The result tells whether addTo
        // changed.
        if (elementsToAdd instanceof Collection) {
            return addTo.addAll((Collection<? extends T>) elementsToAdd);
        }
        return IteratorSupport.addAll(addTo, Preconditions6.checkNotNull(elementsToAdd).iterator());
    }

    public static <T> boolean addAllTo(Collection<T> addTo, Iterable<? extends T> elementsToAdd) {
        return addAll(addTo, elementsToAdd);
    }

    /** Removes the elements the predicate accepts; true if any was removed. */
    public static <T> boolean removeIf(Iterable<T> removeFrom, Matcher3<? super T> predicate) {
        // Removal goes through the iterator's remove, so the iterable's iterator must support
        // removing. Each accepted element is removed as soon as it is met.
        Preconditions6.checkNotNull(predicate);
        boolean modified = false;
        Iterator<T> iterator = removeFrom.iterator();
        while (iterator.hasNext()) {
            if (predicate.test(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Stops at the first element the predicate accepts. An empty iterable gives false.
     */
    public static <T> boolean any(Iterable<T> iterable, Matcher3<? super T> predicate) {
        for (T element : iterable) {
            if (predicate.test(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first element the predicate rejects. An empty iterable gives true.
     */
    public static <T> boolean all(Iterable<T> iterable, Matcher3<? super T> predicate) {
        for (T element : iterable) {
            if (!predicate.test(element)) {
                return false;
            }
        }
        return true;
    }

    /** The first element the predicate accepts, if any. */
    public static <T> IntChecker<T> findFirst(Iterable<T> iterable, Matcher3<? super T> predicate) {
        for (T element : iterable) {
            if (predicate.test(element)) {
                return IntChecker.of(element);
            }
        }
        return IntChecker.absent();
    }

    public static <T> Iterable<T> filter(final Iterable<T> unfiltered, final Matcher3<? super T> predicate) {
        Preconditions6.checkNotNull(unfiltered);
        Preconditions6.checkNotNull(predicate);
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return IteratorSupport.filter(unfiltered.iterator(), predicate);
            }
        };
    }

    /** The elements that are instances of the type. */
    @SuppressWarnings("unchecked")
    public static <T> Iterable<T> filterType(final Iterable<?> unfiltered, final Class<T> type) {
        Preconditions6.checkNotNull(type);
        // Reuses filter with an isInstance predicate. Null elements are dropped because
        // isInstance(null) is false.
        return (Iterable<T>) filter((Iterable<Object>) unfiltered, new Matcher3<Object>() {
            @Override
            public boolean test(@NullableDecl Object value) {
                return type.isInstance(value);
            }
        });
    }

    public static <F, T> Iterable<T> transform(final Iterable<F> fromIterable, final Function5<? super F, ? extends T> function) {
        Preconditions6.checkNotNull(fromIterable);
        Preconditions6.checkNotNull(function);
        return new FilteredIterable4(fromIterable, function);
    }

    /** The elements without repeats, in the order first met. */
    public static <T> Iterable<T> distinct(final Iterable<T> iterable) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                // Each new iterator copies the current elements into a LinkedHashSet, which keeps
                // first-met order and drops later equal elements: [b, a, b] yields b, then a.
                return new LinkedHashSet<T>(castOrCopy(iterable)).iterator();
            }
        };
    }

    /** At most the first {@code limitSize} elements. */
    public static <T> Iterable<T> limit(final Iterable<T> iterable, final int limitSize) {
        Preconditions6.checkArgument(limitSize >= 0, "limit is negative");
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                final Iterator<T> iterator = iterable.iterator();
                return new Iterator<T>() {
                    int count;

                    @Override
                    public boolean hasNext() {
                        // count belongs to each iterator. With limitSize 2 over [x, y, z], hasNext
                        // turns false after two next calls even though z remains, and a limit of 0
                        // yields nothing.
                        return count < limitSize && iterator.hasNext();
                    }

                    @Override
                    public T next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        count++;
                        return iterator.next();
                    }

                    @Override
                    public void remove() {
                        // Removal is passed to the source iterator, so it removes the last element
                        // this iterator returned.
                        iterator.remove();
                    }
                };
            }
        };
    }

    /** The elements after the first {@code numberToSkip}. */
    public static <T> Iterable<T> skip(final Iterable<T> iterable, final int numberToSkip) {
        Preconditions6.checkArgument(numberToSkip >= 0, "number to skip cannot be negative");
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                Iterator<T> iterator = iterable.iterator();
                // Skipping happens when each iterator is created, not when the iterable is made.
                // Skipping 5 from a 3-element source stops early and leaves an empty iterator.
                for (int i = 0; i < numberToSkip && iterator.hasNext(); i++) {
                    iterator.next();
                }
                return new GuardedIterator(this, iterator);
            }
        };
    }

    public static <T> Iterable<T> elementsFrom(Iterable<T> iterable, int numberToSkip) {
        return skip(iterable, numberToSkip);
    }

    public static <T> Iterable<T> lastElements(Iterable<T> iterable, int numberToSkip) {
        return skip(iterable, numberToSkip);
    }

    /** The function that hands out an iterable's iterator. */
    @SuppressWarnings("unchecked")
    public static <T> Function5<Iterable<? extends T>, Iterator<? extends T>> iteratorFunction() {
        return new IteratorFunction();
    }

    public static <T> T get(Iterable<T> iterable, int position) {
        Preconditions6.checkNotNull(iterable);
        if (iterable instanceof List) {
            // A List goes straight to its own get, which skips the negative-position check below.
            return ((List<T>) iterable).get(position);
        }
        Preconditions6.checkArgument(position >= 0, "position (%s) must not be negative", position);
        Iterator<T> iterator = iterable.iterator();
        // Advances past position elements. For position 3 over [a, b], the loop stops after two
        // steps, hasNext is false and IndexOutOfBoundsException follows.
        for (int i = 0; i < position && iterator.hasNext(); i++) {
            iterator.next();
        }
        if (!iterator.hasNext()) {
            throw new IndexOutOfBoundsException("position (" + position + ") must be less than the number of elements");
        }
        return iterator.next();
    }

    @NullableDecl
    public static <T> T getFirst(Iterable<? extends T> iterable, @NullableDecl T defaultValue) {
        return IteratorSupport.nextOrDefault(iterable.iterator(), defaultValue);
    }

    @NullableDecl
    public static <T> T getNext(Iterable<? extends T> iterable, @NullableDecl T defaultValue) {
        return getFirst(iterable, defaultValue);
    }

    /** The last element; throws if there is none. */
    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            // An empty list throws NoSuchElementException here instead of reading index size - 1,
            // which would be -1.
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<T> iterator = iterable.iterator();
        // For an empty non-list iterable, this relies on next() throwing. Otherwise every element
        // is walked and the last one is kept.
        T current = iterator.next();
        while (iterator.hasNext()) {
            current = iterator.next();
        }
        return current;
    }
}
