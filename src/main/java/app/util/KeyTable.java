/*
 * Holds ten public one-element short arrays and two methods that return zero. The arrays are
 * public, static and not final, so any class can replace them or write into them, and every reader
 * sees the change.
 */
package app.util;

/** Hidden-string helper (seed, table): decodes nothing. */
public final class KeyTable {

    public static short[] KEY = {0};

    public static short[] KEYS = {0};

    public static short[] VALUES = {0};

    public static short[] entries = {0};

    public static short[] key = {0};

    public static short[] keys = {0};

    public static short[] offsets = {0};

    public static short[] shifts = {0};

    public static short[] table = {0};

    public static short[] values = {0};

    public static int getSeedCode() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
