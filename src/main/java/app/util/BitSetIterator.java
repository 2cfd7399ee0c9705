package app.util;

/** Walks the keys of one combination: the keys at the set bits, in key order. */
public final class BitSetIterator extends AbstractIterator2<Object> {
    public final BitSetView view;
    public int index = -1;

    public BitSetIterator(BitSetView view) {
        this.view = view;
    }

    @Override
    public Object computeNext() {
        index = view.bits.nextSetBit(index + 1);
        if (index == -1) {
            return endOfData();
        }
        return view.backingMap.table.map.keySet().asList().get(index);
    }
}
