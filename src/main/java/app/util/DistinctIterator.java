/*
 * Wraps an iterator and drops each element that the comparator rates equal to the one last
 * returned. Only runs of adjacent duplicates collapse, so the input 1,1,2,2,1 yields 1,2,1.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class DistinctIterator extends AbstractIterator2 {
    @NullableDecl
    public Object last;
    public final Iterator delegate;
    public final Comparator comparator;

    public DistinctIterator(final SortedTable table, final Iterator iterator, final Comparator comparator) {
        this.delegate = iterator;
        this.comparator = comparator;
    }

    @Override
    public Object computeNext() {
        while (this.delegate.hasNext()) {
            final Object next = this.delegate.next();
            final Object last = this.last;
            // The null check lets the first element through without calling the comparator.
            if (last != null && this.comparator.compare(next, last) == 0) {
                continue;
            }
            this.last = next;
            return next;
        }
        // Clearing last once the delegate is exhausted leaves no element held after iteration
        // ends.
        this.last = null;
        return this.endOfData();
    }
}
