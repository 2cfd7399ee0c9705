/*
 * Yields every distinct ordering of a list in ascending comparator order, using the
 * next-permutation step. computeNext returns an immutable snapshot of the current arrangement,
 * then advance rearranges the working copy in place. Once no pivot remains, the working list is
 * set to null and the following call ends the iteration. A sorted start gives all orderings; an
 * unsorted start gives only the orderings after it.
 */
package app.util;

import java.util.ArrayList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PermutationIterator<E> extends AbstractIterator2<List<E>> {
    public final Comparator<? super E> comparator;

    @NullableDecl
    public List<E> remaining;

    public PermutationIterator(List<E> list, Comparator<? super E> comparator) {
        // Copies the input, so rearranging never touches the caller's list.
        this.remaining = new ArrayList<E>(list);
        this.comparator = comparator;
    }

    @Override
    public List<E> computeNext() {
        List<E> list = this.remaining;
        if (list == null) {
            return (List) endOfData();
        }
        ImmutableList<E> result = ImmutableList.copyOf(list);
        advance();
        return result;
    }

    // Steps to the next permutation in comparator order; clears the list after the last one.
    public void advance() {
        int pivot = findPivot();
        if (pivot == -1) {
            this.remaining = null;
        } else {
            Collections.swap(this.remaining, pivot, findSwapIndex(pivot));
            // The tail after the pivot was descending, so reversing it gives its smallest order.
            // For example, [1,3,2] becomes [2,3,1] after the swap and [2,1,3] after the reverse.
            Collections.reverse(this.remaining.subList(pivot + 1, this.remaining.size()));
        }
    }

    public int findPivot() {
        // Scans from the right for the last index i where element i is less than element i+1; for
        // [1,3,2] that is 0. Lists of size 0 or 1 and fully descending lists return -1.
        for (int size = this.remaining.size() - 2; size >= 0; size--) {
            if (this.comparator.compare(this.remaining.get(size), this.remaining.get(size + 1)) < 0) {
                return size;
            }
        }
        return -1;
    }

    public int findSwapIndex(int pivot) {
        E e = this.remaining.get(pivot);
        // Picks the rightmost element greater than the pivot. One always exists, because the
        // element right after the pivot is greater, so the throw below is not reached from
        // advance.
        for (int size = this.remaining.size() - 1; size > pivot; size--) {
            if (this.comparator.compare(e, this.remaining.get(size)) < 0) {
                return size;
            }
        }
        throw new AssertionError(ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffa2ee)));
    }
}
