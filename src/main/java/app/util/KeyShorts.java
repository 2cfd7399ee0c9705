package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class KeyShorts {

    public static short[] values = {0};
}
