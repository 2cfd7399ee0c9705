package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

/** The entry set of a descending multiset view: the forward multiset's entries, greatest element first. */
public final class DescendingEntrySet<E> extends AbstractSet<MultisetEntry<E>> {
    public final DescendingMultisetBase<E> multiset;

    public DescendingEntrySet(DescendingMultisetBase<E> multiset) {
        this.multiset = multiset;
    }

    @Override
    public Iterator<MultisetEntry<E>> iterator() {
        return multiset.entryIterator();
    }

    @Override
    public int size() {
        return multiset.delegate().entrySet().size();
    }
}
