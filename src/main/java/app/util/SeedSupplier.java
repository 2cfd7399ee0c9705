/*
 * Four static int getters holding no state. Each returns 0, and nextSeed repeats that value on
 * every call.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedSupplier {

    public static int getSeed() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
