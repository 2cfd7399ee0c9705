/*
 * Four static methods that each return the constant 0, however often and in whatever order they
 * are called.
 */
package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedSource {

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
