package app.util;

import java.util.BitSet;

/**
 * An immutable matcher over a set of chars held in an open addressing hash table, with a 64-bit
 * filter that rejects most other chars before the table lookup.
 */
public final class CharBitsetMatcher extends NamedConstant {
    public static final double LOAD_FACTOR = 0.5;

    /**
     * Contains the constants from Murmur3 hash implementation used in our smearing function.
     */
    public static final int C1 = 0xcc9e2d51;
    public static final int C2 = 0x1b873593;
    // Scale up the size of the underlying table based on our desired load factor.
    // The table will be implemented as an open addressing table using linear probing.
    public static int tableSize(int bitCount) {
        if (bitCount == 1) {
            return 2;
        }
        int tableSize = Integer.highestOneBit(bitCount - 1) << 1;
        while (tableSize * LOAD_FACTOR < bitCount) {
            tableSize <<= 1;
        }

        return tableSize;
    }

    public static final int MAX_SIZE = 1023;

    // Using the Murmur3 smear function to change our character range into a smaller one.
    public static int smear(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    public static CharMatcher fromBitSet(BitSet chars, String description) {
        int size = chars.cardinality();

        boolean containsZero = chars.get(0);

        int tableSize = tableSize(size);
        char[] table = new char[tableSize];
        int mask = tableSize - 1;
        long filter = 0L;
        for (int c = chars.nextSetBit(0); c != -1; c = chars.nextSetBit(c + 1)) {
            filter = 1L << c | filter;
            // Linear probing for the first free slot.
            int index = smear(c);
            while (true) {
                index &= mask;
                if (table[index] == 0) {
                    table[index] = (char) c;
                    break;
                }
                index++;
            }
        }
        return new CharBitsetMatcher(table, filter, containsZero, description);
    }

    /*
     Bit (c mod 64) is set for every character c in the set, as a quick pre-check.
    */
    public final long bits;

    // Contains the requested set of characters in a open addressing hash table..
    public final char[] table;

    // If NUL (0) is present in the table it is tracked here as the table expects it to be 'empty'
    // and thus we can't represent it.
    public final boolean containsZero;

    public CharBitsetMatcher(char[] table, long bits, boolean containsZero, String description) {
        super(description);
        this.table = table;
        this.bits = bits;
        this.containsZero = containsZero;
    }

    private boolean hasBit(int c) {
        return 1L == (bits >> c & 1L);
    }

    @Override
    public boolean matches(char codePoint) {
        if (codePoint == 0) {
            return containsZero;
        }

        if (!hasBit(codePoint)) {
            return false;
        }

        // The filter bit is set; now look the code point up in the hash table.
        int mask = table.length - 1;
        int index = smear(codePoint) & mask;
        int start = index;

        do {
            char entry = table[index];
            if (entry == 0) {
                return false;
            } else if (entry == codePoint) {
                return true;
            }
            index = (index + 1) & mask;
        } while (index != start);
        return false;
    }

    @Override
    public void setBits(BitSet table) {
        if (containsZero) {
            table.set(0);
        }
        for (char c : this.table) {
            if (c != 0) {
                table.set(c);
            }
        }
    }
}
