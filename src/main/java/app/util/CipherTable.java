/*
 * Each of the six public arrays holds a single element, zero; the fields are not final, so they
 * can be reassigned.
 */
package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class CipherTable {

    public static short[] KEYS = {0};

    public static short[] MASKS = {0};

    public static short[] entries = {0};

    public static short[] keys = {0};

    public static short[] table = {0};

    public static short[] values = {0};
}
