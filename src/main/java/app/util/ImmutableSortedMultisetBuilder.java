/*
 * Collects elements with counts for a sorted multiset. Elements can arrive in any order, and
 * sorting happens only when the buffer fills or build is called. Entries sit unsorted in the
 * parallel elements and counts arrays. sortAndDedupe merges entries the comparator treats as
 * equal, compact drops zero counts, and build turns the counts into running totals for
 * RegularSortedMultiset. The builder stays usable after build, because the dirty flag forces a
 * copy before the next write.
 */
package app.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class ImmutableSortedMultisetBuilder<E> extends ImmutableMultisetBuilder<E> {
    public final Comparator<? super E> comparator;
    /**
     * Set by build; makes ensureCapacity copy elements before the next write instead of reusing
     * the array that was passed to construct.
     */
    public boolean dirty;
    public E[] elements;
    public int size;
    /**
     * Parallel to elements. A non-negative value is a number of copies to add. A negative value ~n
     * records setCount(e, n), which replaces any count recorded before it.
     */
    public int[] counts;

    public ImmutableSortedMultisetBuilder(Comparator<? super E> comparator2) {
        super(true);
        this.comparator = Preconditions6.checkNotNull(comparator2);
        this.elements = (E[]) new Object[4];
        this.counts = new int[4];
    }

    /**
     * Makes room for one more entry: a full buffer is merged and possibly grown by sortAndDedupe;
     * otherwise the array is copied only after a build.
     */
    private void ensureCapacity() {
        int i = this.size;
        E[] eArr = this.elements;
        if (i == eArr.length) {
            sortAndDedupe(true);
        } else if (this.dirty) {
            this.elements = Arrays.copyOf(eArr, eArr.length);
        }
        this.dirty = false;
    }

    /**
     * Sorts the first size entries, keeps one per comparator-equal group, then rebuilds counts in
     * insertion order, so adds accumulate and a setCount resets. Example: elements [b, a, b, b]
     * with counts [1, 2, ~5, 1] become [a, b] with [2, 6], because b's 1 is replaced by 5 and then
     * 1 is added.
     */
    private void sortAndDedupe(boolean z) {
        int i = this.size;
        if (i != 0) {
            E[] copyOf = Arrays.copyOf(this.elements, i);
            Arrays.sort(copyOf, this.comparator);
            int i2 = 1;
            for (int i3 = 1; i3 < copyOf.length; i3++) {
                // In sorted order an element differs from the last one kept only if it compares
                // greater.
                if (this.comparator.compare((E) copyOf[i2 - 1], (E) copyOf[i3]) < 0) {
                    copyOf[i2] = copyOf[i3];
                    i2++;
                }
            }
            Arrays.fill(copyOf, i2, this.size, (Object) null);
            if (z) {
                int i4 = this.size;
                // The array grows only when more than three quarters of the slots stay filled
                // after merging. For example, size 8 with 7 distinct elements grows to
                // nextCapacity(8, 5), while 6 distinct elements leave enough room.
                if (i2 * 4 > i4 * 3) {
                    copyOf = Arrays.copyOf(copyOf, IntMath.nextCapacity(i4, (i4 / 2) + 1));
                }
            }
            int[] iArr = new int[copyOf.length];
            for (int i5 = 0; i5 < this.size; i5++) {
                int binarySearch = Arrays.binarySearch(copyOf, 0, i2, this.elements[i5], this.comparator);
                int i6 = this.counts[i5];
                if (i6 >= 0) {
                    iArr[binarySearch] = iArr[binarySearch] + i6;
                } else {
                    iArr[binarySearch] = i6 ^ -1;
                }
            }
            this.elements = (E[]) copyOf;
            this.counts = iArr;
            this.size = i2;
        }
    }

    @Override
    public ImmutableSortedMultisetBuilder<E> add(E e) {
        return addCopies(e, 1);
    }

    @Override
    public ImmutableSortedMultisetBuilder<E> addAll(E... eArr) {
        for (E add : eArr) {
            add(add);
        }
        return this;
    }

    @Override
    public ImmutableSortedMultisetBuilder<E> addCopies(E e, int i) {
        Preconditions6.checkNotNull(e);
        // Decode the argument name.
        short seed = (short) (TableSeed.seedValue() ^ 0xffffcf95);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[n] = mapper.fromCode(seed + seed + n + mapper.toCode(codePoint));
            n++;
        }
        Preconditions3.checkNonNegative(i, new String(codes, 0, n));
        // Zero copies adds no entry; a negative count has already failed the check above.
        if (i == 0) {
            return this;
        }
        ensureCapacity();
        E[] eArr = this.elements;
        int i2 = this.size;
        eArr[i2] = e;
        this.counts[i2] = i;
        this.size = i2 + 1;
        return this;
    }

    @Override
    public ImmutableSortedMultisetBuilder<E> setCount(E e, int i) {
        Preconditions6.checkNotNull(e);
        // Decode the argument name.
        short seed = (short) (MixSeed.seedValue() ^ 0x3d9d);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = XorKeys.VALUES;
            codes[n] = mapper.fromCode(code - (keys[n % keys.length] ^ seed + n));
            n++;
        }
        Preconditions3.checkNonNegative(i, new String(codes, 0, n));
        ensureCapacity();
        E[] eArr = this.elements;
        int i2 = this.size;
        eArr[i2] = e;
        // Stored as ~i, so even setCount(e, 0) leaves a marker (-1) that clears earlier adds;
        // compact later removes the resulting zero.
        this.counts[i2] = ~i;
        this.size = i2 + 1;
        return this;
    }

    @Override
    public ImmutableSortedMultisetBuilder<E> addAll(Iterable<? extends E> iterable) {
        // A multiset is added as one entry per distinct element with its count, not once per
        // occurrence.
        if (iterable instanceof Multiset) {
            for (MultisetEntry entry : (Set<MultisetEntry>) ((Multiset) iterable).entrySet()) {
                addCopies((E) entry.getElement(), entry.getCount());
            }
        } else {
            for (E add : iterable) {
                add(add);
            }
        }
        return this;
    }

    @Override
    public ImmutableSortedMultisetBuilder<E> addAll(Iterator<? extends E> it) {
        while (it.hasNext()) {
            add(it.next());
        }
        return this;
    }

    /**
     * Merges duplicates without growing, then moves entries with positive counts to the front and
     * clears the freed slots, so size covers only live entries.
     */
    private void compact() {
        sortAndDedupe(false);
        int i = 0;
        for (int i2 = 0; i2 < this.size; i2++) {
            int[] iArr = this.counts;
            int i3 = iArr[i2];
            if (i3 > 0) {
                E[] eArr = this.elements;
                eArr[i] = eArr[i2];
                iArr[i] = i3;
                i++;
            }
        }
        Arrays.fill(this.elements, i, this.size, (Object) null);
        Arrays.fill(this.counts, i, this.size, 0);
        this.size = i;
    }

    @Override
    public SortedCountedSet<E> build() {
        compact();
        int i = this.size;
        if (i == 0) {
            return SortedCountedSet.empty(this.comparator);
        }
        RegularSortedSet u = (RegularSortedSet) SortedImmutableSet.construct(this.comparator, i, this.elements);
        // Running totals: counts [2, 6] become [0, 2, 8], so element k's count is jArr[k + 1] -
        // jArr[k], and the last value is the total size.
        long[] jArr = new long[(this.size + 1)];
        int i2 = 0;
        while (i2 < this.size) {
            int i3 = i2 + 1;
            jArr[i3] = jArr[i2] + ((long) this.counts[i2]);
            i2 = i3;
        }
        this.dirty = true;
        return new RegularSortedMultiset<>(u, jArr, 0, this.size);
    }
}
