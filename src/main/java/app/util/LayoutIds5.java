/*
 * Holds five named int constants, one per layout, for other code to use by name.
 */
package app.util;

public final class LayoutIds5 {
   public static final int layoutFive = 2131427333;
   public static final int layoutFour = 2131427332;
   public static final int layoutTwentyTwo = 2131427350;
   public static final int layoutZero = 2131427328;
   public static final int layoutOne = 2131427329;
}
