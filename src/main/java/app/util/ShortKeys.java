package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class ShortKeys {

    public static short[] table = {0};
}
