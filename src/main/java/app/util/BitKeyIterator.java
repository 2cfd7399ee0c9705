/*
 * Iterates the keys present in a BitKeyMap, where bit i of a 32-bit mask means key i of the map's
 * key list is present. next takes the lowest set bit, clears it and returns the key at that index,
 * so keys come in ascending index order. For example, mask 0b1010 yields key 1, then key 3.
 */
package app.util;

import java.util.NoSuchElementException;

public class BitKeyIterator extends AbstractIterator {
	public final BitKeyMap outer;
	public final ImmutableList keys;
	public int remainingBits;

	public BitKeyIterator(BitKeyMap map) {
		outer = map;
		keys = BitKeyMap.mapOf(outer).keySet().asList();
		remainingBits = BitKeyMap.bitsOf(outer);
	}

	@Override
	public boolean hasNext() {
		return this.remainingBits != 0;
	}

	@Override
	public Object next() {
		int i = Integer.numberOfTrailingZeros(this.remainingBits);
		// An empty mask has 32 trailing zeros, which signals the end of the keys.
		if (i == 32) {
			throw new NoSuchElementException();
		}

		this.remainingBits &= ~(1 << i);
		return this.keys.get(i);
	}
}
