/*
 * Yields, in the iteration order of the set's inSwitch collection, only those elements that
 * otherSwitch also contains. Each computeNext call produces one such element, and endOfData ends
 * the iteration once inSwitch is exhausted.
 */
package app.util;

import java.util.Iterator;

public class FilteringIterator3 extends AbstractIterator2 {
    public final Iterator iterator;
    public final IntersectionSet filter;

    public FilteringIterator3(IntersectionSet intersectionSet) {
        this.filter = intersectionSet;
        this.iterator = intersectionSet.inSwitch.iterator();
    }

    @Override
    public Object computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (this.filter.otherSwitch.contains(next)) {
                return next;
            }
        }
        return endOfData();
    }
}
