/*
 * All eleven methods return 0, take no arguments and keep no state, so even nextKey returns 0 on
 * each call.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskSource {

    public static int current() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int getMask() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int lr() {
        return 0;
    }

    public static int mask() {
        return 0;
    }

    /**
     * No counter is kept, so successive calls cannot differ.
     */
    public static int nextKey() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
