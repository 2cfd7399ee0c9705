/*
 * The three methods all return zero and take no input.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyProviderD {

    public static int getKey() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
