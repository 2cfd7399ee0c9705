package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class DecodeKeys {

    public static short[] table = {0};

    public static short[] values = {0};
}
