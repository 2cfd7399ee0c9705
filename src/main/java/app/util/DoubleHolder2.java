/*
 * Holds one process-wide mutable double in a static field, starting at zero.
 */
package app.util;

public class DoubleHolder2 {

    public static double value = 0.0;
}
