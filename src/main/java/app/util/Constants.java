/*
 * Holds one shared, mutable default of zero that any class can read or overwrite.
 */
package app.util;

public class Constants {
    public static double defaultValue = 0.0d;
}
