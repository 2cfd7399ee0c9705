package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class ShortKeyTable {

    public static short[] KEYS = {0};

    public static short[] keys = {0};
}
