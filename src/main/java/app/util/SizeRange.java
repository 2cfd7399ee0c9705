/*
 * Holder of a count with a minimum and maximum float; the constructor stores the values as given.
 */
package app.util;

public class SizeRange {
    public final int count;
    public final float minValue;
    public final float maxValue;

    public SizeRange(int count, float minValue, float maxValue) {
        this.count = count;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
