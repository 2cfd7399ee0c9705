/*
 * Holds static int and double fields that are not final; the static block sets both to zero.
 */
package app.util;

public class ZeroValues
{
    public static int zeroInt;
    public static double zeroDouble;
    
    static {
        ZeroValues.zeroInt = 0;
        ZeroValues.zeroDouble = 0.0;
    }
}
