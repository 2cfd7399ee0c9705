/*
 * Provides twelve static int accessors under different names. Each returns the constant 0 and
 * reads no state, so every name gives the same value. The value does not change between calls.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class DeviceSeedSource {

    public static int decodedValue() {
        return 0;
    }

    public static int deviceKey() {
        return 0;
    }

    public static int deviceValue() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int getDeviceSeed() {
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

    public static int key() {
        return 0;
    }

    /**
     * next keeps no counter: each call returns 0 again rather than advancing through a sequence.
     */
    public static int next() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }
}
