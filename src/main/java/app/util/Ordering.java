/*
 * Base comparator whose derived orderings wrap it: reverse, nullsFirst, nullsLast, onResultOf and
 * compound each return a new ordering that delegates to this one, while min, max, isOrdered and
 * sortedCopy rest on compare alone. The nested reverse and nulls-first orderings cut repeated
 * wrapping, so reversing twice, or asking for nulls first twice, returns an existing ordering
 * instead of another layer.
 */
package app.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A comparator with the operations built on it: reversed, null-tolerant, keyed, min, max and sorted copies. */
public abstract class Ordering<T> implements Comparator<T> {

    @SuppressWarnings("unchecked")
    public static <C> Ordering<C> natural() {
        // Every call returns the same natural ordering instance, cast to the requested type.
        return (Ordering<C>) (Ordering) NaturalOrdering.INSTANCE;
    }

    /** The comparator as an ordering (itself if it already is one). */
    public static <T> Ordering<T> from(Comparator<T> comparator) {
        return (comparator instanceof Ordering) ? (Ordering<T>) comparator : new ComparatorOrdering<T>(comparator);
    }

    public Ordering() {
    }

    @Override
    public abstract int compare(@NullableDecl T left, @NullableDecl T right);

    /**
     * Each call wraps this ordering anew; ReverseOrdering and NullsFirstOrdering override this to
     * unwrap instead.
     */
    public <S extends T> Ordering<S> reverse() {
        return new ReverseOrdering<S>(this);
    }

    public <S extends T> Ordering<S> nullsFirst() {
        return new NullsFirstOrdering<S>(this);
    }

    public <S extends T> Ordering<S> nullsLast() {
        return new NullsLastOrdering<S>(this);
    }

    /** Orders values by the result of the function on them. */
    public <F> Ordering<F> onResultOf(Function5<F, ? extends T> function) {
        return new KeyedOrdering<F, T>(function, this);
    }

    /** This ordering, with ties broken by the second comparator. */
    public <U extends T> Ordering<U> compound(Comparator<? super U> secondaryComparator) {
        return new CompositeComparator<U>(ImmutableList.<Comparator<? super U>>of(this, Preconditions6.checkNotNull(secondaryComparator)));
    }

    /** The elements sorted by this ordering, in a new list; the sort is stable. */
    @SuppressWarnings("unchecked")
    public <E extends T> ImmutableList<E> sortedCopy(Iterable<E> elements) {
        // The elements are copied into an array first, so the source iterable is not reordered.
        Object[] array = ArrayUtils2.toArray(elements);
        Arrays.sort(array, (Comparator<Object>) this);
        return ImmutableList.construct(array);
    }

    public <E extends T> ImmutableList<E> immutableSortedCopy(Iterable<E> elements) {
        return sortedCopy(elements);
    }

    /** Whether each element is not less than the one before it. */
    public boolean isOrdered(Iterable<? extends T> iterable) {
        Iterator<? extends T> it = iterable.iterator();
        // An empty or one-element iterable counts as ordered. [1, 2, 2, 3] passes here but fails
        // isStrictlyOrdered, where the equal pair compares to 0.
        if (it.hasNext()) {
            T prev = it.next();
            while (it.hasNext()) {
                T next = it.next();
                if (compare(prev, next) > 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }

    /** Whether each element is greater than the one before it. */
    public boolean isStrictlyOrdered(Iterable<? extends T> iterable) {
        Iterator<? extends T> it = iterable.iterator();
        if (it.hasNext()) {
            T prev = it.next();
            while (it.hasNext()) {
                T next = it.next();
                if (compare(prev, next) >= 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }

    /** The lesser of two values; the first when they are equal. */
    public <E extends T> E min(@NullableDecl E a, @NullableDecl E b) {
        return (compare(a, b) <= 0) ? a : b;
    }

    /** The greater of two values; the first when they are equal. */
    public <E extends T> E max(@NullableDecl E a, @NullableDecl E b) {
        return (compare(a, b) >= 0) ? a : b;
    }

    public <E extends T> E min(Iterator<E> iterator) {
        // The first next() throws NoSuchElementException on an empty iterator, per the Iterator
        // contract. Each step keeps the earlier element on ties, so for [3, 1, 1] the first 1 is
        // returned.
        E minSoFar = iterator.next();
        while (iterator.hasNext()) {
            minSoFar = min(minSoFar, iterator.next());
        }
        return minSoFar;
    }

    public <E extends T> E max(Iterator<E> iterator) {
        // Likewise throws on an empty iterator and returns the first of equal maxima.
        E maxSoFar = iterator.next();
        while (iterator.hasNext()) {
            maxSoFar = max(maxSoFar, iterator.next());
        }
        return maxSoFar;
    }

    public <E extends T> E min(Iterable<E> iterable) {
        return min(iterable.iterator());
    }

    public <E extends T> E max(Iterable<E> iterable) {
        return max(iterable.iterator());
    }

    /** An ordering over a plain comparator. */
    static final class ComparatorOrdering<T> extends Ordering<T> implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * compare, equals, hashCode and toString all delegate to this comparator.
         */
        final Comparator<T> comparator;

        ComparatorOrdering(Comparator<T> comparator) {
            this.comparator = Preconditions6.checkNotNull(comparator);
        }

        @Override
        public int compare(T a, T b) {
            return comparator.compare(a, b);
        }

        @Override
        public boolean equals(@NullableDecl Object object) {
            return object == this || (object instanceof ComparatorOrdering && comparator.equals(((ComparatorOrdering<?>) object).comparator));
        }

        @Override
        public int hashCode() {
            return comparator.hashCode();
        }

        @Override
        public String toString() {
            return comparator.toString();
        }
    }

    /** Another ordering turned around. */
    static final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
        private static final long serialVersionUID = 0;
        final Ordering<? super T> forwardOrder;

        ReverseOrdering(Ordering<? super T> forwardOrder) {
            this.forwardOrder = Preconditions6.checkNotNull(forwardOrder);
        }

        @Override
        public int compare(T a, T b) {
            // Swapping the arguments reverses the order: if forward ranks 1 before 2, compare(1,
            // 2) here returns forward.compare(2, 1), a positive value.
            return forwardOrder.compare(b, a);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <S extends T> Ordering<S> reverse() {
            // Reversing a reversal returns the forward ordering itself rather than a double
            // wrapper.
            return (Ordering<S>) forwardOrder;
        }

        @Override
        public <E extends T> E min(E a, E b) {
            // The reversed minimum is the forward maximum; forward.max keeps a on ties, as min
            // here must.
            return forwardOrder.max(a, b);
        }

        @Override
        public <E extends T> E max(E a, E b) {
            return forwardOrder.min(a, b);
        }

        @Override
        public boolean equals(@NullableDecl Object object) {
            return object == this || (object instanceof ReverseOrdering && forwardOrder.equals(((ReverseOrdering<?>) object).forwardOrder));
        }

        @Override
        public int hashCode() {
            // The forward hash negated, so an ordering and its reversal usually hash apart.
            return -forwardOrder.hashCode();
        }

        @Override
        public String toString() {
            return forwardOrder + ".reverse()";
        }
    }

    /** Nulls before every other value, which keep the given order. */
    static final class NullsFirstOrdering<T> extends Ordering<T> implements Serializable {
        private static final long serialVersionUID = 0;
        final Ordering<? super T> ordering;

        NullsFirstOrdering(Ordering<? super T> ordering) {
            this.ordering = ordering;
        }

        @Override
        public int compare(@NullableDecl T left, @NullableDecl T right) {
            // Identity comes first: two nulls, or the same object twice, compare equal without
            // reaching the wrapped ordering. Otherwise a single null goes first, and two non-nulls
            // go to the wrapped ordering.
            if (left == right) {
                return 0;
            }
            if (left == null) {
                return -1;
            }
            if (right == null) {
                return 1;
            }
            return ordering.compare(left, right);
        }

        @Override
        public <S extends T> Ordering<S> reverse() {
            // Reversing nulls-first puts nulls last and reverses the rest, so the wrapped ordering
            // is reversed and then given nulls last.
            return ordering.reverse().nullsLast();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <S extends T> Ordering<S> nullsFirst() {
            // Already nulls-first; another layer would change nothing.
            return (Ordering<S>) this;
        }

        @Override
        public <S extends T> Ordering<S> nullsLast() {
            // The nulls-first layer is dropped and the wrapped ordering gets nulls-last, instead
            // of nesting both.
            return ordering.nullsLast();
        }

        @Override
        public boolean equals(@NullableDecl Object object) {
            return object == this || (object instanceof NullsFirstOrdering && ordering.equals(((NullsFirstOrdering<?>) object).ordering));
        }

        @Override
        public int hashCode() {
            // The wrapped ordering's hash XORed with a fixed nonzero constant, so it never equals
            // the wrapped ordering's own hash.
            return ordering.hashCode() ^ 957692532;
        }

        @Override
        public String toString() {
            return ordering + ".nullsFirst()";
        }
    }
}
