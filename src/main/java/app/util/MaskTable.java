/*
 * The three non-final arrays each hold one 0, and both methods return 0 without reading them.
 */
package app.util;

/** Hidden-string helper (seed, table): decodes nothing. */
public final class MaskTable {

    public static short[] VALUES = {0};

    public static short[] masks = {0};

    public static short[] values = {0};

    public static int current() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
