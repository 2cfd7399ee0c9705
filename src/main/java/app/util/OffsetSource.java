/*
 * Seven static int accessors, each returning the constant 0 with no arguments or state; get,
 * offset, seed and the others are interchangeable.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class OffsetSource {

    public static int get() {
        return 0;
    }

    public static int getOffset() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int lr() {
        return 0;
    }

    public static int offset() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
