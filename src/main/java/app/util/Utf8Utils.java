package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class Utf8Utils {

    public static short[] table = {0};
}
