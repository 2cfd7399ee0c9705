/*
 * Four static int accessors, each returning the constant 0; they take no arguments and keep no
 * state.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class NoiseSource {

    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
