/*
 * Four static int getters; each returns 0, and no call reads or changes state.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedCounter {

    public static int current() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
