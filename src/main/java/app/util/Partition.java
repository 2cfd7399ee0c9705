/*
 * List view that splits a backing list into consecutive sublists of partitionSize elements, where
 * the last sublist may be shorter. Each sublist is a subList view, so changes to the backing list
 * show through.
 */
package app.util;

import java.math.RoundingMode;
import java.util.AbstractList;
import java.util.List;

public class Partition<T> extends AbstractList<List<T>> {
    public final List<T> list;
    public final int partitionSize;

    public Partition(List<T> list, int partitionSize) {
        this.list = list;
        this.partitionSize = partitionSize;
    }

    @Override // java.util.AbstractList, java.util.List
    public List<T> get(int index) {
        Preconditions6.checkElementIndex(index, size());
        // With 7 elements and size 3, get(2) starts at 6 and returns subList(6, 7).
        int startIndex = this.partitionSize * index;
        return this.list.subList(startIndex, Math.min((index * this.partitionSize) + this.partitionSize, this.list.size()));
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList, java.util.Collection, java.util.List
    public int size() {
        // Uses ceiling division so a partial last chunk still counts: 7 elements with size 3 give
        // 3.
        return IntMath.divide(this.list.size(), this.partitionSize, RoundingMode.CEILING);
    }

    @Override // java.util.AbstractList, java.util.List
    public boolean isEmpty() {
        // Reads the backing list directly, which matches size() being 0 when it is empty.
        return this.list.isEmpty();
    }
}
