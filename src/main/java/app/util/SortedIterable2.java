/*
 * Iterable that merges the iterators of the source's inner iterables into one sequence ordered by
 * the comparator; each iterator() call builds a fresh merge.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;

public class SortedIterable2 extends FluentIterable {

    public final Comparator comparator;

    public final Iterable source;

    public SortedIterable2(Iterable iterable, Comparator comparator2) {
        this.source = iterable;
        this.comparator = comparator2;
    }

    @Override
    public Iterator iterator() {
        return IteratorSupport.mergeSorted(ArrayUtils2.transform(this.source, ArrayUtils2.iteratorFunction()), this.comparator);
    }
}
