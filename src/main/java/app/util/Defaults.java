/*
 * Holds one mutable static double default, starting at zero.
 */
package app.util;

public  class Defaults {
    public static double DEFAULT_VALUE = 0.0;
}
