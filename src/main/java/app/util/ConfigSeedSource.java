/*
 * Nine static methods with no state or inputs, each returning the constant zero, so every caller
 * gets the same result whatever the order or number of calls.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ConfigSeedSource {

    public static int decodedValue() {
        return 0;
    }

    public static int getConfigValue() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int keyValue() {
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
}
