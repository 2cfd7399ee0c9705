/*
 * Iterates multiset entries by following successor links from the estimator's first node. It stops
 * at the header node or at the first element above the estimator's range. remove sets the last
 * returned element's count to zero.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class EntryIterator4 implements Iterator<MultisetEntry> {
    public final SizeEstimator estimator;

    /** The current vertex in the iteration. */
    public CursorSource nextNode;

    /** The entry last returned by {@code next()}, or {@code null} after {@code remove()}. */
    public MultisetEntry 	lastEntry;

    public EntryIterator4(SizeEstimator estimator) {
        this.estimator = estimator;
        nextNode = SizeEstimator.firstNode(estimator);
        lastEntry = null;
    }

    @Override
    public boolean hasNext() {
        if (nextNode == null) {
            return false;
        }
        // An element past the upper bound ends iteration, and clearing nextNode makes later calls
        // return false at once.
        if (SizeEstimator.rangeOf(estimator).tooHigh(nextNode.getElement())) {
            nextNode = null;
            return false;
        }
        return true;
    }

    @Override
    public MultisetEntry 	next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        MultisetEntry 	result = SizeEstimator.wrapEntry(estimator, nextNode);
        lastEntry = result;
        // Reaching the header means the walk has come back to its start.
        if (
                CursorSource.successor(nextNode) == SizeEstimator.headerOf(estimator)) {
            nextNode = null;
        } else {
            nextNode =CursorSource.successor(nextNode);
        }
        return result;
    }

    @Override
    public void remove() {
        // Requires a preceding next(), and allows only one removal per call to next().
        Preconditions3.checkValid(lastEntry != null);
        estimator.setCount(lastEntry.getElement(), 0);
        lastEntry = null;
    }
}
