/*
 * Static helpers for the Euclidean distance between two points, the sum of an int array, and
 * rounding floats.
 */
package app.util;

public final class MathUtil {
    public static float distance(float f, float f2, float f3, float f4) {
        double dx = f - f3;
        double dy = f2 - f4;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float distance(int i, int i2, int i3, int i4) {
        double dx = i - i3;
        double dy = i2 - i4;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static int sum(int[] iArr) {
        int sum = 0;
        for (int i : iArr) {
            sum += i;
        }
        return sum;
    }

    public static int round(float f) {
        // Adding ±0.5 and then truncating toward zero rounds halves away from zero, so 2.5 gives 3
        // and -2.5 gives -3.
        return (int) (f + (f < 0.0f ? -0.5f : 0.5f));
    }
}
