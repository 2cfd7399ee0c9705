/*
 * Static helpers that forward flag reads and writes to a BitFieldState at the given offset.
 * setFlag always passes 0 as the middle argument to set.
 */
package app.util;

public class BitFlags {
  public static final int FLAG_LOW = 4;
  
  public static final int FLAG_HIGH = 7;
  
  public static boolean isFlagSet(BitFieldState flag, int typeOffset) {
    return flag.isSet(typeOffset);
  }

  public static int getFlag(BitFieldState flag, int typeOffset) {
    return flag.getValue(typeOffset);
  }
  
  public static void setFlag(BitFieldState flag, int typeOffset, int value) {
    flag.set(typeOffset, 0, value);
  }
}
