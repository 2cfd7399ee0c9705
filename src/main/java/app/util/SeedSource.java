/*
 * Fourteen static int getters with no shared state; each returns 0 on every call.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedSource {

    public static int current() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    /**
     * Reads no system source; like the other getters, it returns 0.
     */
    public static int getSeedFromSystem() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int lr() {
        return 0;
    }

    /**
     * Successive calls return the same 0 rather than a sequence, and nextSeed behaves the same
     * way.
     */
    public static int next() {
        return 0;
    }

    public static int nextSeed() {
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
