package app.util;

import java.util.BitSet;
import java.util.Set;

/** Walks the subsets of a combination set: each is a bit set over the key indexes with as many bits as the subset size. */
public final class BitSetSource extends AbstractIterator2<Set> {
    public final KeyCombinationSet table;
    public final BitSet bits;

    public BitSetSource(KeyCombinationSet table) {
        this.table = table;
        this.bits = new BitSet(table.map.size());
    }

    @Override
    public Set computeNext() {
        if (bits.isEmpty()) {
            bits.set(0, table.subsetSize);
        } else {
            int firstSetBit = bits.nextSetBit(0);
            int bitToFlip = bits.nextClearBit(firstSetBit);
            if (bitToFlip == table.map.size()) {
                return endOfData();
            }
            bits.set(0, bitToFlip - firstSetBit - 1);
            bits.clear(bitToFlip - firstSetBit - 1, bitToFlip);
            bits.set(bitToFlip);
        }
        return new BitSetView(this, (BitSet) bits.clone());
    }
}
