/*
 * Every method returns the constant zero, so get, getKey, nextKey and the others all give the same
 * value. Repeated calls never move on to a new value.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyProvider {

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int keyValue() {
        return 0;
    }

    /**
     * Returns zero on each call, because no counter or position is kept.
     */
    public static int nextKey() {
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
