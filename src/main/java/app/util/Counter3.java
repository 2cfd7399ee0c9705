/*
 * Holds one mutable static counter, starting at zero, shared by all callers.
 */
package app.util;

public class Counter3 {
   public static int count = 0;
}
