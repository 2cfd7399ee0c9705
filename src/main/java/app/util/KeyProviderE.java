/*
 * Every method returns zero whatever its name suggests, including the device-named ones. The class
 * has no fields, so there is no shared state, no required call order and no difference between the
 * first call and later ones.
 */
package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyProviderE {

    public static int current() {
        return 0;
    }

    /**
     * Reads nothing from the device, and the result is zero.
     */
    public static int deviceKey() {
        return 0;
    }

    public static int deviceSeed() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    /**
     * Returns zero, the same value as every other method here.
     */
    public static int getConstant() {
        return 0;
    }

    public static int getDeviceKey() {
        return 0;
    }

    public static int getDeviceSeed() {
        return 0;
    }

    public static int getDeviceValue() {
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

    public static int keySeed() {
        return 0;
    }

    public static int keyValue() {
        return 0;
    }

    /**
     * Repeated calls give zero each time, because no counter stands behind them.
     */
    public static int next() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    /**
     * Returns zero without advancing anything, just like nextKey and nextSeed.
     */
    public static int nextKeySeed() {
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
