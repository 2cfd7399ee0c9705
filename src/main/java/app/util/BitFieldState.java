/*
 * Holds up to ten small integer fields, stored at indices 0 to 9. Each field has a presence bit in
 * setMask and two flag bits, one in lowBits and one in highBits. set records a field's value and
 * flags, and each getXOr accessor returns a value only when its presence bit is set. copyFrom
 * merges every set field of another instance into this one. reset clears all masks and values, so
 * an instance can be reused.
 */
package app.util;

import java.util.Arrays;

public final class BitFieldState {
  public static final int TAG_ONE = 1;
  public static final int TAG_TWO = 2;
  public static final int TAG_THREE = 3;
  public static final int TAG_FOUR = 4;
  public static final int TAG_FIVE = 5;
  public static final int TAG_SIX = 6;
  public static final int TAG_SEVEN = 7;
  public static final int TAG_EIGHT = 8;
  public static final int TAG_TEN = 10;
  public static final int TAG_65536 = 65536;
  public static final int TAG_ONE_B = 1;
  public static final int TAG_ONE_C = 1;
  public static final int TAG_TWO_B = 2;
  public static final int TAG_TWO_C = 2;
  public static final int TAG_FIVE_B = 5;
  public static final int TAG_SIX_B = 6;
  public static final int TAG_ONE_D = 1;
  public static final int TAG_TEN_B = 10;
  public static final int TAG_ONE_E = 1;
  public int lowBits;
  public int highBits;
  public int setMask;
  public final int[] values = new int[8 + 2];

  public void reset() {
    lowBits = highBits = setMask = 0;
    Arrays.fill(values, 0);
  }

  public BitFieldState set(int field, int type, int value) {
    // Only the upper bound is checked: a call for field 10 or above returns this unchanged.
    if (field >= values.length) {
      return this;
    }
    int fieldBit = 1 << field;
    setMask |= fieldBit;
    // Bit 0 of type drives lowBits and bit 1 drives highBits, and a missing bit is cleared, so a
    // later set overwrites earlier flags. Example: type 3 sets both bits, while type 2 sets
    // highBits and clears lowBits.
    if ((type & TAG_ONE) != 0) {
      lowBits |= fieldBit;
    } else {
      lowBits &= ~fieldBit;
    }
    if ((type & TAG_TWO) != 0) {
      highBits |= fieldBit;
    } else {
      highBits &= ~fieldBit;
    }
    values[field] = value;
    return this;
  }

  public boolean isSet(int field) {
    int fieldBit = 1 << field;
    return (setMask & fieldBit) != 0;
  }

  public int getValue(int field) {
    return values[field];
  }

  public int getFlags(int field) {
    // Rebuilds the type value that set was given (high flag gives 2, low flag adds 1), so copyFrom
    // passes the flags through unchanged.
    int flags = hasHighFlag(field) ? TAG_TWO : 0;
    flags |= hasLowFlag(field) ? TAG_ONE : 0;
    return flags;
  }

  public int size() {
    // Counts distinct fields: setting the same field twice still counts once.
    return Integer.bitCount(setMask);
  }

  public int getSecondOr(int fallback) {
    // TAG_TWO_B << 0 is bit 1, which marks field 1. Each later accessor shifts one further, so
    // getThirdOr checks bit 2 for values[2], getFourthOr checks bit 3, and so on.
    return (setMask & (TAG_TWO_B << 0)) != 0 ? values[1] : fallback;
  }

  public int getSecondOrNegative() {
    return (setMask & (TAG_TWO_B << 0)) != 0 ? values[1] : -1;
  }

  public int getThirdOr(int fallback) {
    return (setMask & (TAG_TWO_B << 1)) != 0 ? values[2] : fallback;
  }

  public boolean getThirdAsBoolean(boolean fallback) {
    // Only a stored value of exactly 1 reads as true, so a stored 2 gives false. When the field is
    // unset, the fallback maps to 1 or 0 and comes back unchanged.
    return getThirdOr(fallback ? 1 : 0) == 1;
  }

  public int getFourthOr(int fallback) {
    return (setMask & (TAG_TWO_B << 2)) != 0 ? values[3] : fallback;
  }

  public int getFifthOr(int fallback) {
    return (setMask & (TAG_TWO_B << 3)) != 0 ? values[4] : fallback;
  }

  public int getSixthOr(int fallback) {
    return (setMask & (TAG_TWO_B << 4)) != 0 ? values[5] : fallback;
  }

  public int getSixthOrAlt(int fallback) {
    return (setMask & (TAG_TWO_B << 4)) != 0 ? values[5] : fallback;
  }

  public int getSeventhOr(int fallback) {
    return (setMask & (TAG_TWO_B << 5)) != 0 ? values[6] : fallback;
  }

  public int getSeventhOrAlt(int fallback) {
    return (setMask & (TAG_TWO_B << 5)) != 0 ? values[6] : fallback;
  }

  public int getEighthOr(int fallback) {
    return (setMask & (TAG_TWO_B << 6)) != 0 ? values[7] : fallback;
  }

  public int getNinthOr(int fallback) {
    return (setMask & (TAG_TWO_B << 7)) != 0 ? values[8] : fallback;
  }

  public boolean hasTenthFlag() {
    return ((((setMask & (TAG_TWO_B << 9)) != 0) ? values[10] : 0) & TAG_ONE_E) != 0;
  }

  public boolean hasLowFlag(int field) {
    int fieldBit = 1 << field;
    return (lowBits & fieldBit) != 0;
  }

  public boolean hasHighFlag(int field) {
    int fieldBit = 1 << field;
    return (highBits & fieldBit) != 0;
  }

  public void copyFrom(BitFieldState o) {
    // Copies only fields that are set in o. Fields set here but not in o keep their current values
    // and flags.
    for (int i = 0; i < 8 + 2; i++) {
      if (o.isSet(i)) {
        set(i, o.getFlags(i), o.getValue(i));
      }
    }
  }
}
