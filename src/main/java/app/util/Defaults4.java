/*
 * Holds shared static default values, assigned in a static initializer.
 */
package app.util;

public class Defaults4 {
  public static double defaultDouble;
  public static String defaultString;

  static {
    defaultDouble = 0;
    defaultString = "";
  }
}
