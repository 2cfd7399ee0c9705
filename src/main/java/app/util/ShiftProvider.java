/*
 * All three methods return the constant zero, and the class holds no state.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ShiftProvider {

    public static int get() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
