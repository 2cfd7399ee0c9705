/*
 * Builds and serves immutable, null-free, random-access lists. Factories route arrays through
 * construct, which runs the null check, and asImmutableList, which wraps an array without copying
 * in ArrayList, the shared empty list standing in whenever the length is zero. SubList and
 * ReverseList are index-mapping views over another list. The base class derives search, iteration,
 * equality and hashing from size and get alone, so a subclass must supply only those two, and the
 * index-based mutators throw UnsupportedOperationException.
 */
package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A list that can't be changed after it is built; it holds no nulls. */
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /**
     * One shared empty instance, over EMPTY_ARRAY with size 0, is returned for every empty result;
     * the unchecked cast in of() is sound because there are no elements to read.
     */
    private static final ImmutableList<Object> EMPTY = new ArrayList<Object>(EMPTY_ARRAY, 0);

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> of() {
        return (ImmutableList<E>) EMPTY;
    }

    public static <E> ImmutableList<E> empty() {
        return of();
    }

    public static <E> ImmutableList<E> of(E element) {
        return construct(element);
    }

    public static <E> ImmutableList<E> of(E e1, E e2) {
        return construct(e1, e2);
    }

    public static <E> ImmutableList<E> of(E e1, E e2, E e3) {
        return construct(e1, e2, e3);
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E e1, E e2, E e3, E... others) {
        Object[] array = new Object[3 + others.length];
        array[0] = e1;
        array[1] = e2;
        array[2] = e3;
        System.arraycopy(others, 0, array, 3, others.length);
        return construct(array);
    }

    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
        Preconditions6.checkNotNull(elements);
        // Collections go to the Collection overload, which can reuse or bulk-copy; any other
        // Iterable is walked through its iterator.
        if (elements instanceof Collection) {
            return copyOf((Collection<? extends E>) elements);
        }
        return copyOf(elements.iterator());
    }

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        // An immutable source is reused as it is, unless its list is a partial view over a larger
        // backing array; then toArray copies its elements into a right-sized array.
        if (elements instanceof ImmutableCollection) {
            ImmutableList<E> list = ((ImmutableCollection<E>) elements).asImmutableList();
            return list.isPartialView() ? asImmutableList(list.toArray()) : list;
        }
        return construct(elements.toArray());
    }

    public static <E> ImmutableList<E> copyOf(Iterator<? extends E> elements) {
        // An empty iterator gets the shared empty list without a builder being made.
        if (!elements.hasNext()) {
            return of();
        }
        ImmutableSortedCollectionBuilder<E> builder = new ImmutableSortedCollectionBuilder<E>();
        while (elements.hasNext()) {
            builder.add(elements.next());
        }
        return builder.build();
    }

    public static <E> ImmutableList<E> copyOf(E[] elements) {
        // The array is cloned because asImmutableList wraps without copying; without the clone,
        // later writes by the caller would show in the list.
        return elements.length == 0 ? ImmutableList.<E>of() : ImmutableList.<E>construct(elements.clone());
    }

    /** The elements sorted by the comparator, in a new list. */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> sortedCopyOf(Comparator<? super E> comparator, Iterable<? extends E> elements) {
        Preconditions6.checkNotNull(comparator);
        // The elements are copied into a list, turned into an array, sorted in place and wrapped
        // without a further copy. Arrays.sort on objects is stable, so elements the comparator
        // ties keep their order from the input.
        Object[] array = copyOf(elements).toArray();
        Arrays.sort(array, (Comparator<Object>) comparator);
        return asImmutableList(array);
    }

    /** A list over a copy of the given elements, which must not be null. */
    public static <E> ImmutableList<E> construct(Object... elements) {
        // The array returned by the null check is wrapped as it is; copyOf(E[]) clones before
        // calling here.
        return asImmutableList(Preconditions6.checkElementsNotNull(elements));
    }

    /** A list over the array itself (not copied): the caller hands it over. */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
        return asImmutableList(elements, elements.length);
    }

    /** A list over the first {@code length} elements of the array (not copied). */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements, int length) {
        // A zero length gives the shared empty list even when the array is longer, so no ArrayList
        // is made over an array with no elements in use.
        if (length == 0) {
            return of();
        }
        return new ArrayList<E>(elements, length);
    }

    public static <E> ImmutableList<E> bU(Object[] elements, int length) {
        return asImmutableList(elements, length);
    }

    public static <E> ImmutableSortedCollectionBuilder<E> builder() {
        return new ImmutableSortedCollectionBuilder<E>();
    }

    public ImmutableList() {
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    public boolean isRandomAccess() {
        return true;
    }

    public boolean isFastRandomAccess() {
        return true;
    }

    public boolean isUnmodifiable() {
        return true;
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return IteratorSupport.unmodifiable(listIterator());
    }

    @Override
    public ReadOnlyListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ReadOnlyListIterator<E> listIterator(int index) {
        return new ListWrapper<E>(this, index);
    }

    @Override
    public int indexOf(@NullableDecl Object object) {
        // Null is never an element, so it is reported absent at once; this also keeps
        // object.equals below from being called on null.
        if (object == null) {
            return -1;
        }
        for (int i = 0, size = size(); i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(@NullableDecl Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the end, so the first match found is the last one.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(@NullableDecl Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // For a list of 5, subList(0, 5) returns this list itself, subList(2, 2) the shared empty
        // list, and subList(1, 4) a SubList with offset 1 and length 3.
        if (length == size()) {
            return this;
        } else if (length == 0) {
            return of();
        }
        return new SubList<E>(this, fromIndex, length);
    }

    /** The same elements in the opposite order. */
    public ImmutableList<E> reverse() {
        // A list of zero or one element reads the same both ways, so it is returned unchanged.
        return size() <= 1 ? this : new ReverseList<E>(this);
    }

    public ImmutableList<E> asList() {
        return this;
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        // Fills dst from offset through get and returns the index just past the last slot written,
        // so copies can be chained; dst must have size free slots after offset.
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        // The other list is walked by its iterator in step with i, so the comparison stays linear
        // even when it is not random access; get(i) is never null, so calling equals on it is
        // sound.
        Iterator<?> iterator = other.iterator();
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same formula as List.hashCode, so equal lists of any type hash alike: for [1, 2] it is
        // 31 * (31 * 1 + 1) + 2 = 994.
        int hashCode = 1;
        for (int i = 0, size = size(); i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    /** The list over an array that the other forms of this class copy into. */
    static final class ArrayList<E> extends ImmutableList<E> {
        /**
         * The array may be longer than size; only its first size slots are elements.
         */
        private final transient Object[] array;
        private final transient int size;

        ArrayList(Object[] array, int size) {
            this.array = array;
            this.size = size;
        }

        @Override
        public int size() {
            return size;
        }

        @Override
        @SuppressWarnings("unchecked")
        public E get(int index) {
            // The index is checked against size, not the array length, so slots past size are
            // never read.
            Preconditions6.checkElementIndex(index, size);
            return (E) array[index];
        }

        @Override
        public Object[] backingArray() {
            return array;
        }

        @Override
        public int backingArrayStart() {
            return 0;
        }

        @Override
        public int backingArrayEnd() {
            return size;
        }

        @Override
        public int copyIntoArray(Object[] dst, int offset) {
            System.arraycopy(array, 0, dst, offset, size);
            return offset + size;
        }

        @Override
        public boolean isPartialView() {
            // A list over only part of its array, say size 3 over an array of 8, reports itself a
            // partial view, which makes copyOf copy it instead of reusing it.
            return size != array.length;
        }
    }

    /** A window on another immutable list. */
    static final class SubList<E> extends ImmutableList<E> {
        private final ImmutableList<E> list;
        private final int offset;
        private final int length;

        SubList(ImmutableList<E> list, int offset, int length) {
            this.list = list;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public E get(int index) {
            Preconditions6.checkElementIndex(index, length);
            // Index i of the window maps to i + offset in the underlying list; the check against
            // length keeps reads inside the window.
            return list.get(index + offset);
        }

        @Override
        public boolean isPartialView() {
            return true;
        }
    }

    /** Another immutable list read backwards. */
    static final class ReverseList<E> extends ImmutableList<E> {
        private final ImmutableList<E> forward;

        ReverseList(ImmutableList<E> forward) {
            this.forward = forward;
        }

        @Override
        public int size() {
            return forward.size();
        }

        @Override
        public E get(int index) {
            Preconditions6.checkElementIndex(index, size());
            // Index i maps to size - 1 - i: in a list of 4, index 0 reads forward index 3.
            return forward.get(size() - 1 - index);
        }

        @Override
        public ImmutableList<E> reverse() {
            // Reversing a reversed view gives the original back instead of stacking another view.
            return forward;
        }

        @Override
        public boolean isPartialView() {
            return forward.isPartialView();
        }
    }
}
