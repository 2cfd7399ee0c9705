package app.util;

import java.util.Iterator;

public class MultisetDifferenceIterator extends AbstractIterator2 {
    public final MultisetDifference multiset;
    public final Iterator entryIterator;

    public MultisetDifferenceIterator(MultisetDifference multiset, Iterator it) {
        this.multiset = multiset;
        this.entryIterator = it;
    }

    @Override
    public MultisetEntry computeNext() {
        while (this.entryIterator.hasNext()) {
            MultisetEntry multisetEntry = (MultisetEntry) this.entryIterator.next();
            Object element = multisetEntry.getElement();
            int count = multisetEntry.getCount() - this.multiset.second.count(element);
            if (count > 0) {
                return EntryFactory.immutableEntry(element, count);
            }
        }
        return (MultisetEntry) endOfData();
    }
}
