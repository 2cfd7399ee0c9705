/*
 * Seven static methods without arguments, each returning the constant 0. The class keeps no state,
 * so every call gives the same result.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class BaseSeed {

    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
