/*
 * Iterator over every element of a range sub-set. It walks the sub-set's ranges in the order of
 * their immutable copy. Each range is expanded into its elements with the sub-set's domain, and
 * those elements are returned one by one.
 */
package app.util;

import java.util.Iterator;

public class FlatteningIterator extends AbstractIterator2 {
    public final RangeSubSet source;
    public final Iterator outerIterator;
    public Iterator currentIterator;

    public FlatteningIterator(RangeSubSet rangeSubSet) {
        this.source = rangeSubSet;
        this.outerIterator = ImmutableRangeSet.copyOf(rangeSubSet.ranges).iterator();
        // Starts empty, so the first computeNext call pulls the first range.
        this.currentIterator = IteratorSupport.emptyIterator();
    }

    @Override
    public Comparable computeNext() {
        // Loops past ranges that expand to no elements. The end of data is signalled only once the
        // ranges themselves run out.
        while (!this.currentIterator.hasNext()) {
            if (!this.outerIterator.hasNext()) {
                return (Comparable) endOfData();
            }
            this.currentIterator = BoundedRangeSet.createSet((Range) this.outerIterator.next(), RangeSubSet.getDomain(this.source)).iterator();
        }
        return (Comparable) this.currentIterator.next();
    }
}
