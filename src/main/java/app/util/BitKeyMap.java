/*
 * A set view holding the keys of an index map whose index bit is set in the mask, so the map fixes
 * the key order and the mask picks the members.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The elements of an input set (each mapped to its index) that the bits of a mask choose. */
public final class BitKeyMap<E> extends AbstractSet<E> {

    public final ImmutableMap<E, Integer> inputSet;
    public final int mask;

    public BitKeyMap(ImmutableMap<E, Integer> inputSet, int mask) {
        this.inputSet = inputSet;
        this.mask = mask;
    }

    public static ImmutableMap mapOf(BitKeyMap set) {
        return set.inputSet;
    }

    public static int bitsOf(BitKeyMap set) {
        return set.mask;
    }

    @Override
    public Iterator<E> iterator() {
        return new BitKeyIterator(this);
    }

    @Override
    public int size() {
        // The size is the number of set mask bits, so mask 0b101 gives size 2, the keys at indexes
        // 0 and 2.
        return Integer.bitCount(mask);
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        Integer index = inputSet.get(o);
        // A key that is not in the map gives a null index and so false.
        return index != null && (mask & (1 << index)) != 0;
    }
}
