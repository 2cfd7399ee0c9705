/*
 * Mutable shared defaults: zero for both numbers and the empty string.
 */
package app.util;

public class DefaultValues {
    public static int intValue = 0;
    public static double doubleValue = 0.0d;
    public static String stringValue = "";
}
