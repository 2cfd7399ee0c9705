package app.util;

import java.util.Iterator;

/** The live descending view of a {@link SortedMultisetBase}: its entries walked from the greatest element. */
public final class DescendingSortedMultiset<E> extends DescendingMultisetBase<E> {
    public final SortedMultisetBase<E> forward;

    public DescendingSortedMultiset(SortedMultisetBase<E> forward) {
        this.forward = forward;
    }

    @Override
    public SortedSetDelegate<E> delegate() {
        return forward;
    }

    @Override
    public Iterator<MultisetEntry<E>> entryIterator() {
        return forward.descendingEntryIterator();
    }
}
