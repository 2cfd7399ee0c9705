/*
 * Yields, for each entry of the entry iterator, how many times its element outnumbers its count in
 * multiset.other, skipping elements with no surplus and ending when the entries run out.
 */
package app.util;

import java.util.Iterator;

public class MultisetDifferenceIterator2 extends AbstractIterator2 {
    public final Multiset2 multiset;
    public final Iterator entryIterator;

    public MultisetDifferenceIterator2(Multiset2 multiset, Iterator it) {
        this.multiset = multiset;
        this.entryIterator = it;
    }

    @Override
    public MultisetEntry computeNext() {
        while (this.entryIterator.hasNext()) {
            MultisetEntry multisetEntry = (MultisetEntry) this.entryIterator.next();
            Object element = multisetEntry.getElement();
            // Example: a count of 5 against 3 gives 2, which is returned; 2 against 4 gives -2,
            // which is skipped.
            int count = multisetEntry.getCount() - this.multiset.other.count(element);
            if (count > 0) {
                return CountedItems.of(element, count);
            }
        }
        return (MultisetEntry) endOfData();
    }
}
