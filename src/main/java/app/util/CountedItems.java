package app.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The shared rules of multisets: entries, size, equality, iteration and the bulk changes. */
public final class CountedItems {

    private CountedItems() {
    }

    /** An entry that can't be changed; the count must not be negative. */
    public static <E> MultisetEntry<E> of(@NullableDecl E element, int count) {
        return new ImmutableEntry<E>(element, count);
    }

    public static <E> MultisetEntry<E> entryOf(@NullableDecl E element, int count) {
        return of(element, count);
    }

    /** The total count of a multiset: the sum of its entries' counts. */
    public static int sizeOf(Multiset<?> multiset) {
        long size = 0;
        for (MultisetEntry<?> entry : multiset.entrySet()) {
            size += entry.getCount();
        }
        return (int) Math.min(size, Integer.MAX_VALUE);
    }

    /** A guess of the number of distinct elements, to size a builder. */
    public static int sizeOf(Iterable<?> elements) {
        if (elements instanceof Multiset) {
            return ((Multiset<?>) elements).elementSet().size();
        }
        return 11;
    }

    @SuppressWarnings("unchecked")
    public static <T> Multiset<T> asMultiset(Iterable<T> iterable) {
        return (Multiset<T>) iterable;
    }

    /** Each element repeated as often as its count says. */
    public static <E> Iterator<E> iteratorOf(Multiset<E> multiset) {
        return new MultisetIterator<E>(multiset, multiset.entrySet().iterator());
    }

    public static <E> Iterator<E> elementIterator(Multiset<E> multiset) {
        return iteratorOf(multiset);
    }

    /** Equal to another multiset with the same elements and counts. */
    public static boolean equalsImpl(Multiset<?> multiset, @NullableDecl Object object) {
        if (object == multiset) {
            return true;
        }
        if (object instanceof Multiset) {
            Multiset<?> that = (Multiset<?>) object;
            if (multiset.size() != that.size() || multiset.entrySet().size() != that.entrySet().size()) {
                return false;
            }
            for (MultisetEntry<?> entry : that.entrySet()) {
                if (multiset.count(entry.getElement()) != entry.getCount()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** Sets the count by adding or removing the difference; returns the old count. */
    public static <E> int setCount(Multiset<E> multiset, E element, int count) {
        Checks.checkNonNegative("count", count);
        int oldCount = multiset.count(element);
        int delta = count - oldCount;
        if (delta > 0) {
            multiset.addCount(element, delta);
        } else if (delta < 0) {
            multiset.removeCount(element, -delta);
        }
        return oldCount;
    }

    public static <E> boolean compareAndSet(Multiset<E> multiset, E element, int oldCount, int newCount) {
        Checks.checkNonNegative("oldCount", oldCount);
        Checks.checkNonNegative("newCount", newCount);
        if (multiset.count(element) == oldCount) {
            multiset.setCount(element, newCount);
            return true;
        }
        return false;
    }

    public static <E> boolean addAll(Multiset<E> self, Collection<? extends E> elements) {
        if (elements.isEmpty()) {
            return false;
        }
        if (elements instanceof Multiset) {
            @SuppressWarnings("unchecked")
            Multiset<? extends E> that = (Multiset<? extends E>) elements;
            for (MultisetEntry<? extends E> entry : that.entrySet()) {
                self.addCount(entry.getElement(), entry.getCount());
            }
            return true;
        }
        return IteratorSupport.addAll(self, elements.iterator());
    }

    /** Removes every occurrence of the elements; true if the multiset changed. */
    public static boolean removeAll(Multiset<?> self, Collection<?> elementsToRemove) {
        Collection<?> toRemove = (elementsToRemove instanceof Multiset)
                ? ((Multiset<?>) elementsToRemove).elementSet() : elementsToRemove;
        return self.elementSet().removeAll(toRemove);
    }

    /** Keeps only the given elements; true if the multiset changed. */
    public static boolean retainAll(Multiset<?> self, Collection<?> elementsToRetain) {
        Preconditions6.checkNotNull(elementsToRetain);
        Collection<?> toRetain = (elementsToRetain instanceof Multiset)
                ? ((Multiset<?>) elementsToRetain).elementSet() : elementsToRetain;
        return self.elementSet().retainAll(toRetain);
    }

    /** An entry of a fixed element and count. */
    public static final class ImmutableEntry<E> extends BaseEntry<E> implements Serializable {
        private static final long serialVersionUID = 0;

        @NullableDecl
        private final E element;
        private final int count;

        ImmutableEntry(@NullableDecl E element, int count) {
            this.element = element;
            this.count = count;
            Checks.checkNonNegative("count", count);
        }

        @Override
        @NullableDecl
        public E getElement() {
            return element;
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
