/*
 * Stores up to ten int values, one per flag number, with bit n of mask marking slot n as set.
 * Typed getters return a slot's value only when its bit is set and a fallback otherwise. Nothing
 * is kept per slot beyond the bit and the value.
 */
package app.util;

import java.util.Arrays;

public final class FlagSet {
    public static final int FLAG_FIVE = 5;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_SEVEN = 7;
    public static final int FLAG_SIX = 6;
    public static final int FLAG_TWO = 2;
    public static final int MAX_VALUE_MASK = 65535;
    public static final int SIZE = 10;
    /**
     * The slot array is the same length as SIZE, so set accepts flag numbers 0 to 9.
     */
    public final int[] values = new int[10];
    public int mask;

    public void reset() {
        this.mask = 0;
        Arrays.fill(this.values, 0);
    }

    /**
     * A flag outside 0 to 9 is ignored silently. Example: set(3, 42) makes mask |= 8 and values[3]
     * = 42.
     */
    public FlagSet set(int flag, int value) {
        if (flag >= 0 && flag < this.values.length) {
            this.mask = (1 << flag) | this.mask;
            this.values[flag] = value;
        }
        return this;
    }

    public boolean has(int flag) {
        return (this.mask & (1 << flag)) != 0;
    }

    public int get(int flag) {
        // Returns the stored value without checking the mask, so an unset slot reads as 0 after
        // reset.
        return this.values[flag];
    }

    public int count() {
        return Integer.bitCount(this.mask);
    }

    /**
     * Reads slot 1 (mask bit 2) and returns -1 when it is unset.
     */
    public int getFirst() {
        return (this.mask & 2) != 0 ? this.values[1] : -1;
    }

    public boolean getBoolean(boolean flag) {
        // The result is true only if the value is exactly 1: a set slot holding 2 gives false, and
        // an unset slot gives the default passed in.
        int value = (this.mask & 4) != 0 ? this.values[2] : flag ? 1 : 0;
        return value == 1;
    }

    public int getFour(int valueIfNotSet) {
        return (this.mask & 16) != 0 ? this.values[4] : valueIfNotSet;
    }

    public int getFive(int valueIfNotSet) {
        return (this.mask & 32) != 0 ? this.values[5] : valueIfNotSet;
    }

    public int getSix(int valueIfNotSet) {
        return (this.mask & 64) != 0 ? this.values[6] : valueIfNotSet;
    }

    public int getSeven() {
        // An unset slot 7 yields 65535.
        return (this.mask & 128) != 0 ? this.values[7] : MAX_VALUE_MASK;
    }

    /**
     * Copies only the slots set in other, overwriting those here, and leaves this set's other
     * slots and bits unchanged.
     */
    public void copyFrom(FlagSet other) {
        for (int c = 0; c < 10; c++) {
            if (other.has(c)) {
                set(c, other.get(c));
            }
        }
    }
}
