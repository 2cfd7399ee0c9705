/*
 * Each of the seven methods returns zero, so key, getKey and nextKey are interchangeable, and
 * repeated calls never change the result.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeySource {

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
