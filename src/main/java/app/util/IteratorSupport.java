package app.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Helpers over iterators: views that transform, filter, join or merge them, and walks that consume them. */
public final class IteratorSupport {

    private static final UnmodifiableIterator<Object> EMPTY = new UnmodifiableIterator<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };

    private IteratorSupport() {
    }

    @SuppressWarnings("unchecked")
    public static <T> UnmodifiableIterator<T> emptyIterator() {
        return (UnmodifiableIterator<T>) EMPTY;
    }

    public static <T> UnmodifiableIterator<T> empty() {
        return emptyIterator();
    }

    public static <T> UnmodifiableIterator<T> singletonIterator(@NullableDecl final T value) {
        return new UnmodifiableIterator<T>() {
            boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public T next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                done = true;
                return value;
            }
        };
    }

    /** A view of the iterator without {@code remove()}. */
    @SuppressWarnings("unchecked")
    public static <T> UnmodifiableIterator<T> unmodifiable(final Iterator<? extends T> iterator) {
        Preconditions6.checkNotNull(iterator);
        if (iterator instanceof UnmodifiableIterator) {
            @SuppressWarnings("unchecked")
            UnmodifiableIterator<T> result = (UnmodifiableIterator<T>) iterator;
            return result;
        }
        return new IteratorAdapter2(iterator);
    }

    public static <T> UnmodifiableIterator<T> unmodifiableIterator(Iterator<? extends T> iterator) {
        return unmodifiable(iterator);
    }

    /** Each element passed through the function as it is read. */
    @SuppressWarnings("unchecked")
    public static <F, T> Iterator<T> transform(final Iterator<F> from, final Function5<? super F, ? extends T> function) {
        Preconditions6.checkNotNull(from);
        Preconditions6.checkNotNull(function);
        return new MappingIterator2<F, T>(from, (Function5<F, T>) function);
    }

    /** The elements that the predicate accepts. */
    public static <T> UnmodifiableIterator<T> filter(final Iterator<T> unfiltered, final Matcher3<? super T> predicate) {
        Preconditions6.checkNotNull(unfiltered);
        Preconditions6.checkNotNull(predicate);
        return new AbstractIterator2<T>() {
            @Override
            public T computeNext() {
                while (unfiltered.hasNext()) {
                    T element = unfiltered.next();
                    if (predicate.test(element)) {
                        return element;
                    }
                }
                return endOfData();
            }
        };
    }

    /** The first element that the predicate accepts; throws if there is none. */
    public static <T> T find(Iterator<T> iterator, Matcher3<? super T> predicate) {
        while (iterator.hasNext()) {
            T element = iterator.next();
            if (predicate.test(element)) {
                return element;
            }
        }
        throw new NoSuchElementException();
    }

    /** The elements of the first iterator, then those of the second. */
    @SuppressWarnings("unchecked")
    public static <T> Iterator<T> concat(Iterator<? extends T> a, Iterator<? extends T> b) {
        return concat(new ArrayIterator(new Object[] {a, b}));
    }

    /** The elements of each iterator in turn; {@code remove()} acts on the one last read. */
    public static <T> Iterator<T> concat(final Iterator<? extends Iterator<? extends T>> inputs) {
        return new FlatteningIterator3<T>(inputs);
    }

    /** The elements of sorted iterators, merged into one sorted run. */
    public static <T> ReadOnlyIterator<T> mergeSorted(
            Iterable<? extends Iterator<? extends T>> iterators, final Comparator<? super T> comparator) {
        Preconditions6.checkNotNull(iterators, "iterators");
        Preconditions6.checkNotNull(comparator, "comparator");
        return new MergedIterator<T>(iterators, comparator);
    }

    /** An iterator that can look at its next element without moving on. */
    public static <T> PeekingIterator2<T> peekingIterator(final Iterator<? extends T> iterator) {
        if (iterator instanceof PeekingIterator2) {
            @SuppressWarnings("unchecked")
            PeekingIterator2<T> peeking = (PeekingIterator2<T>) iterator;
            return peeking;
        }
        return new PeekingIterator<T>(iterator);
    }

    /** An iterator that removes each element from the source after handing it out. */
    public static <T> Iterator<T> wrap(final Iterator<T> iterator) {
        Preconditions6.checkNotNull(iterator);
        return new UnmodifiableIterator<T>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public T next() {
                T next = iterator.next();
                iterator.remove();
                return next;
            }
        };
    }

    @NullableDecl
    public static <T> T nextOrDefault(Iterator<? extends T> iterator, @NullableDecl T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    @NullableDecl
    public static <T> T getNext(Iterator<? extends T> iterator, @NullableDecl T defaultValue) {
        return nextOrDefault(iterator, defaultValue);
    }

    @NullableDecl
    public static <T> T nextOrNull(Iterator<T> iterator) {
        return iterator.hasNext() ? iterator.next() : null;
    }

    /** Takes the next element out through the iterator; null if there is none. */
    @NullableDecl
    public static <T> T next(Iterator<T> iterator) {
        if (iterator.hasNext()) {
            T result = iterator.next();
            iterator.remove();
            return result;
        }
        return null;
    }

    public static int count(Iterator<?> iterator) {
        long count = 0L;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return (int) Math.min(count, Integer.MAX_VALUE);
    }

    public static boolean contains(Iterator<?> iterator, @NullableDecl Object element) {
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (element.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> boolean addAll(Collection<T> addTo, Iterator<? extends T> iterator) {
        Preconditions6.checkNotNull(addTo);
        Preconditions6.checkNotNull(iterator);
        boolean wasModified = false;
        while (iterator.hasNext()) {
            wasModified |= addTo.add(iterator.next());
        }
        return wasModified;
    }

    /** Removes the elements that are in the collection; true if any was removed. */
    public static boolean removeAll(Iterator<?> removeFrom, Collection<?> elementsToRemove) {
        Preconditions6.checkNotNull(elementsToRemove);
        boolean result = false;
        while (removeFrom.hasNext()) {
            if (elementsToRemove.contains(removeFrom.next())) {
                removeFrom.remove();
                result = true;
            }
        }
        return result;
    }

    /** Removes the elements that are not in the collection; true if any was removed. */
    public static boolean retainAll(Iterator<?> removeFrom, Collection<?> elementsToRetain) {
        Preconditions6.checkNotNull(elementsToRetain);
        boolean result = false;
        while (removeFrom.hasNext()) {
            if (!elementsToRetain.contains(removeFrom.next())) {
                removeFrom.remove();
                result = true;
            }
        }
        return result;
    }

    /** Removes every element through the iterator. */
    public static void clear(Iterator<?> iterator) {
        Preconditions6.checkNotNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }
}
