package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class ShuffleTable {

    public static short[] keys = {0};
}
