/*
 * Every method returns zero. No fields exist, so the calls share no state and need no particular
 * order, and any one of them gives the same result as the rest.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyProviderC {

    public static int currentKey() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    /**
     * Reads no configuration and returns zero, as getConfigSeed and getConfigValue also do.
     */
    public static int getConfigKey() {
        return 0;
    }

    public static int getConfigSeed() {
        return 0;
    }

    public static int getConfigValue() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getKeySeed() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    /**
     * The mask returned is zero on every call, like every other value here.
     */
    public static int getMask() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int keyProviderSeed() {
        return 0;
    }

    public static int keySeed() {
        return 0;
    }

    public static int keyValue() {
        return 0;
    }

    /**
     * Returns zero each time, so successive calls yield one repeated value rather than a sequence.
     */
    public static int next() {
        return 0;
    }

    public static int nextConfigSeed() {
        return 0;
    }

    /**
     * Like next and nextSeed, it keeps no position between calls and returns zero.
     */
    public static int nextKey() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int nextValue() {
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
