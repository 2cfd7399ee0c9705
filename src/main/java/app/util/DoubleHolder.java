/*
 * Holds a single mutable static double, starting at 0.0, shared by all callers.
 */
package app.util;

public class DoubleHolder {
    public static double value = 0.0;
}
