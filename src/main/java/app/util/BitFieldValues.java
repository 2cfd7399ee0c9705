/*
 * Stores up to ten numbered integer slots, each with a presence bit and two flag bits kept in
 * three int bitmasks where bit i belongs to slot i. setSlot updates all three masks and the value
 * together. The per-slot getters return values[i] only when its presence bit is set and otherwise
 * return a caller default, and copyFrom merges another instance slot by slot.
 */
package app.util;

import java.util.Arrays;

public final class BitFieldValues {
    // Public static constants
    public static final int INDEX_THREE = 3;
    public static final int INDEX_FOUR = 4;
    public static final int INDEX_FIVE = 5;
    public static final int VERSION_ONE = 1;
    public static final int INDEX_SIX = 6;
    public static final int INDEX_SEVEN = 7;
    public static final int INDEX_EIGHT = 8;
    public static final int PAD_SIX = 6;

    public static final int SLOT_FIVE = 5;

    public static final int ZONE_ONE = 1;

    public static final int ZONE_TWO = 2;

    public static final int XOR_ONE = 1;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    public static final int EXTRA_ONE = 1;

    public static final int BUFFER_TEN = 10;

    public static final int SLOT_COUNT = 10;

    public static final int MAX_LIMIT = 65536;

    public static final int MODE_TWO = 2;

    public int firstFlags;
    public int secondFlags;
    /**
     * Bit i set means slot i was written since the last reset; getters check it because a cleared
     * slot still holds 0.
     */
    public int presentMask;

    public final int[] values = new int[BUFFER_TEN];

    public void reset() {
        presentMask = 0;
        firstFlags = 0;
        secondFlags = 0;
        // Values are zeroed too, not just hidden by the cleared mask.
        Arrays.fill(values, 0);
    }

    /**
     * Sets the value and flags for the particular value.
     * <p>
     * It is OK to ovewrite existing values
     *
     * @param flags  the first bit is the low bit, second is the high bit
     * @return this so operations can be chained.
     */
    public BitFieldValues setSlot(int index, int flags, int value) {
        // Indices of 10 or more are ignored and the instance is returned unchanged, so a chain of
        // calls keeps going.
        if (index >= values.length) {
            return this;
        }
        // Each flag is either set or cleared, so rewriting a slot replaces its old flags:
        // setSlot(3, 1, v) after setSlot(3, 3, v) leaves only the low flag on slot 3.
        int mask = 1 << index;
        presentMask |= mask;
        if ((flags & KIND_ONE) != 0) firstFlags |= mask;
        else firstFlags &= ~mask;
        if ((flags & MODE_TWO) != 0) secondFlags |= mask;
        else secondFlags &= ~mask;

        values[index] = value;
        return this;
    }

    /**
     * Checks to see if the slot has been set.
     */
    public boolean hasSlot(int index) {
        return (presentMask & (1 << index)) != 0;
    }

    /**
     * Returns the stored value for the slot.
     */
    public int getValue(int index) {
        return values[index];
    }

    /**
     * @return the first bit is the low bit, second is the high bit
     */
    public int getFlags(int index) {
        // Rebuilds the flags value setSlot took: the high flag gives 2 and the low flag 1, so a
        // slot set with flags 3 reports 3.
        return (isHighBitSet(index) ? ZONE_TWO : 0) | (isLowBitSet(index) ? ZONE_ONE : 0);
    }

    public int countSlots() {
        return Integer.bitCount(presentMask);
    }

    public int getSlotOneOr(int defaultValue) {
        if ((presentMask & (EXTRA_ONE << KIND_ONE)) != 0) { // get property 1
            return values[1];
        } else {
            return defaultValue;
        }
    }

    public int getSlotOne() {
        if ((presentMask & (EXTRA_ONE << KIND_ONE)) != 0) { // get property 1
            return values[1];
        } else {
            // An absent slot yields -1, so a stored -1 looks the same as absence.
            return -1;
        }
    }

    public int getSlotTwoOr(int defaultValue) {
        if ((presentMask & (EXTRA_ONE << KIND_TWO)) != 0) { // get property 2
            return values[2];
        } else {
            return defaultValue;
        }
    }

    public boolean getSlotTwoAsBool(boolean cut) {
        // When slot 2 is present only a stored 1 gives true (2 gives false); when it is absent the
        // caller's default is returned.
        int result = (presentMask & (EXTRA_ONE << KIND_TWO)) != 0 ? values[2] : cut ? 1 : 0;
        return result == 1;
    }

    public int getSlotThreeOr(int defaultValue) {
        if ((presentMask & (EXTRA_ONE << INDEX_THREE)) != 0) {
            return values[3];
        } else {
            return defaultValue;
        }
    }

    public int getSlotFourOr(int defaultValue) {
        if ((presentMask & (EXTRA_ONE << INDEX_FOUR)) != 0) {
            return values[4];
        } else {
            return defaultValue;
        }
    }


    public int getSlotFiveOr(int defaultValue) {

        if ((presentMask & (EXTRA_ONE << SLOT_FIVE)) != 0) {
            return values[SLOT_FIVE];
        } else {
            return defaultValue;
        }
    }

    public int getSlotFiveOrDefault(int defaultValue) {

        // INDEX_FIVE and SLOT_FIVE are both 5, so this reads the same slot as getSlotFiveOr; the
        // two slot-six getters likewise share index 6.
        if ((presentMask & (EXTRA_ONE << INDEX_FIVE)) != 0) {
            return values[INDEX_FIVE];
        } else {
            return defaultValue;
        }
    }

    public int getSlotSixOr(int defaultValue) {

        if ((presentMask & (EXTRA_ONE << PAD_SIX)) != 0) {
            return values[PAD_SIX];
        } else {
            return defaultValue;
        }
    }

    public int getSlotSixOrDefault(int defaultValue) {

        if ((presentMask & (EXTRA_ONE << INDEX_SIX)) != 0) {
            return values[INDEX_SIX];
        } else {
            return defaultValue;
        }
    }

    public int getSlotSevenOr(int defaultValue) {

        if ((presentMask & (EXTRA_ONE << INDEX_SEVEN)) != 0) {
            return values[INDEX_SEVEN];
        } else {
            return defaultValue;
        }
    }

    /** Slot 7, SETTINGS_INITIAL_WINDOW_SIZE, under the names the framed streams call. */
    public int initialWindowSize(int defaultValue) {
        return getSlotSevenOr(defaultValue);
    }

    public int windowSize(int defaultValue) {
        return getSlotSevenOr(defaultValue);
    }

    public int getSlotEightOr(int defaultValue) {
        if ((presentMask & (EXTRA_ONE << INDEX_EIGHT)) != 0) {
            return values[INDEX_EIGHT];
        } else {
            return defaultValue;
        }
    }

    public boolean hasSlotTenFlag() {
        int tenValue = 0;
        // Slot 10 is read only if its presence bit is set; otherwise the value counts as 0 and the
        // result is false. Only the lowest bit is tested, so 3 gives true and 2 gives false.
        if ((presentMask & (EXTRA_ONE << BUFFER_TEN)) != 0) {
            tenValue = values[BUFFER_TEN];
        }
        return (tenValue & 1) != 0;
    }


    public boolean isLowBitSet(int index) {
        return (firstFlags & (1 << index)) != 0;
    }

    public boolean isHighBitSet(int index) {
        return (secondFlags & (1 << index)) != 0;
    }

    /**
     * Copy the other BitFieldValues into this one
     */
    public void copyFrom(BitFieldValues data) {
        // Only slots present in the source are written, so slots absent there keep their current
        // values here; copied slots take the source's flags and value.
        for (int i = 0; i < BUFFER_TEN; i++) {
            if (data.hasSlot(i)) {
                setSlot(i, data.getFlags(i), data.getValue(i));
            }
        }
    }
}
