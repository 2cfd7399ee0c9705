/*
 * Orders PeekingIterator2 instances by applying the wrapped comparator to the element each one
 * peeks at next.
 */
package app.util;

import java.util.Comparator;

public class PeekingComparator implements Comparator {
    public final Comparator comparator;

    public PeekingComparator(Object owner, Comparator comparator2) {
        this.comparator = comparator2;
    }

    @Override
    public int compare(Object i, Object j) {
        return compare((PeekingIterator2) i, (PeekingIterator2) j);
    }

    public int compare(PeekingIterator2 i, PeekingIterator2 j) {
        return this.comparator.compare(i.peek(), j.peek());
    }
}
