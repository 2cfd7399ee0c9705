/*
 * Factory methods turn arrays, collections and iterators into immutable hash sets. construct
 * null-checks each element and drops duplicates by open addressing into a power-of-two table. It
 * packs the survivors to the front of the array in first-seen order, then picks the empty,
 * singleton or array-backed form by how many remain. equals and hashCode follow the Set contract.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A set that can't be changed after it is built; it holds no nulls and keeps the order of first insertion. */
public abstract class ElementFilter<E> extends ImmutableCollection<E> implements Set<E> {

    public static final int MAX_TABLE_SIZE = 1 << 30;
    private static final double DESIRED_LOAD_FACTOR = 0.7;
    /**
     * 0.7 of 2^30, about 751.6 million; sets of this size and up get the maximum table instead of
     * one sized by the loop.
     */
    private static final int CUTOFF = (int) (MAX_TABLE_SIZE * DESIRED_LOAD_FACTOR);

    /**
     * Built on the first asList call; it is transient, so it is rebuilt after deserialization.
     */
    @LazyInit
    @NullableDecl
    private transient ImmutableList<E> asList;

    @SuppressWarnings("unchecked")
    public static <E> ElementFilter<E> of() {
        return (ElementFilter<E>) ArrayImmutableSet.EMPTY;
    }

    public static <E> ElementFilter<E> empty() {
        return of();
    }

    public static <E> ElementFilter<E> of(E element) {
        return new SingletonImmutableSet<E>(element);
    }

    public static <E> ElementFilter<E> ofNode(E element) {
        return of(element);
    }

    @SafeVarargs
    public static <E> ElementFilter<E> of(E e1, E... others) {
        // A fresh array is needed because construct overwrites the array it gets and may keep it.
        Object[] elements = new Object[1 + others.length];
        elements[0] = e1;
        System.arraycopy(others, 0, elements, 1, others.length);
        return construct(elements.length, elements);
    }

    public static <E> ElementFilter<E> copyOf(Collection<? extends E> elements) {
        // An existing set is returned as is unless it is sorted or a partial view; in those cases
        // it is copied instead.
        if (elements instanceof ElementFilter && !(elements instanceof SortedImmutableSet)) {
            @SuppressWarnings("unchecked")
            ElementFilter<E> set = (ElementFilter<E>) elements;
            if (!set.isPartialView()) {
                return set;
            }
        }
        Object[] array = elements.toArray();
        return construct(array.length, array);
    }

    public static <E> ElementFilter<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            return copyOf((Collection<? extends E>) elements);
        }
        return copyOf(elements.iterator());
    }

    public static <E> ElementFilter<E> copyOf(Iterator<? extends E> elements) {
        if (!elements.hasNext()) {
            return of();
        }
        E first = elements.next();
        if (!elements.hasNext()) {
            return of(first);
        }
        return new ImmutableListBuilder<E>().add(first).addAll(elements).build();
    }

    public static <E> ElementFilter<E> copyOf(E[] elements) {
        // Cloned so that construct can reorder and null out its array without touching the
        // caller's.
        return construct(elements.length, elements.clone());
    }

    /** An unmodifiable set of the elements, in the order they are met. */
    public static <E> ElementFilter<E> unmodifiableSet(Iterable<? extends E> elements) {
        return copyOf(elements);
    }

    public static <E> ImmutableListBuilder<E> builder() {
        return new ImmutableListBuilder<E>();
    }

    /**
     * A set of the first {@code n} elements of the array, duplicates dropped; the array may be
     * reused as the set's storage.
     */
    public static <E> ElementFilter<E> construct(int n, Object... elements) {
        switch (n) {
            case 0:
                return of();
            case 1:
                @SuppressWarnings("unchecked")
                E only = (E) elements[0];
                return of(only);
            default:
        }
        int tableSize = tableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int i = 0; i < n; i++) {
            Object element = Preconditions6.checkNotNull(elements[i], "at index %s", i);
            int hash = element.hashCode();
            // Linear probing from the spread hash stops at an empty slot, where the element is
            // new, or at an equal element, which is a duplicate and is dropped.
            for (int j = HashUtil.spread(hash); ; j++) {
                int index = j & mask;
                Object value = table[index];
                if (value == null) {
                    // uniques never passes i, so writing back into elements only overwrites slots
                    // that have already been read.
                    elements[uniques++] = element;
                    table[index] = element;
                    // The sum of distinct element hashes equals the Set hashCode, so it is passed
                    // to the new set.
                    hashCode += hash;
                    break;
                } else if (value.equals(element)) {
                    break;
                }
            }
        }
        Arrays.fill(elements, uniques, n, null);
        if (uniques == 1) {
            @SuppressWarnings("unchecked")
            E element = (E) elements[0];
            return new SingletonImmutableSet<E>(element, hashCode);
        } else if (tableSize(uniques) < tableSize / 2) {
            return construct(uniques, elements);
        }
        // Trims a mostly empty array; for example, four uniques in a ten-slot array become a
        // four-slot copy.
        Object[] stored = uniques < elements.length / 2 ? Arrays.copyOf(elements, uniques) : elements;
        return new ArrayImmutableSet<E>(stored, hashCode, table, mask, uniques);
    }

    /** The size of a hash table that holds {@code setSize} elements under the load factor. */
    public static int tableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < CUTOFF) {
            // This is the smallest power of two at least setSize; setSize 5 gives highestOneBit(4)
            // << 1, which is 8.
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            // Doubles until the load is at most 0.7; for example, setSize 10 starts at 16, and 16
            // × 0.7 = 11.2 covers it.
            while (tableSize * DESIRED_LOAD_FACTOR < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Sets of 2^30 or more elements are refused by the argument check.
        Preconditions6.checkArgument(setSize < MAX_TABLE_SIZE, "collection too large");
        return MAX_TABLE_SIZE;
    }

    public ElementFilter() {
    }

    @Override
    public abstract AbstractIterator<E> iterator();

    /** Whether {@link #hashCode()} is cheap, so that {@link #equals} may compare it first. */
    public boolean isHashCodeFast() {
        return false;
    }

    public ImmutableList<E> asList() {
        ImmutableList<E> result = asList;
        return (result == null) ? asList = createAsList() : result;
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(toArray());
    }

    @Override
    public ImmutableList<E> asImmutableList() {
        return asList();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        // When both sets report fast hashes, a cheap hash mismatch settles inequality before any
        // element lookups.
        if (object instanceof ElementFilter
                && isHashCodeFast()
                && ((ElementFilter<?>) object).isHashCodeFast()
                && hashCode() != object.hashCode()) {
            return false;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> other = (Set<?>) object;
        try {
            return size() == other.size() && containsAll(other);
        } catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        for (E element : this) {
            // Int addition wraps on overflow, which the Set hashCode contract accepts.
            hashCode += element.hashCode();
        }
        return hashCode;
    }
}
