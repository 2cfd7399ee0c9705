/*
 * Contract for turning a float into text, with three mode constants numbered 0 to 2.
 */
package app.util;

public interface FloatFormatter {
    public static final int MODE_FIRST = 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_SECOND = 2;

    String formatFloat(float f);
}
