/*
 * Supplies integer seeds; each of its three static methods reads no state and returns zero
 * whatever the caller does.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ClockSeedSource {

    public static int getSeedInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int seedInt() {
        return 0;
    }
}
