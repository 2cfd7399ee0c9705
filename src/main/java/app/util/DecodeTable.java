/*
 * Five public, mutable short arrays, each one element long.
 */
package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class DecodeTable {

    public static short[] KEYS = {0};

    public static short[] entries = {0};

    public static short[] keys = {0};

    public static short[] shifts = {0};

    public static short[] table = {0};
}
