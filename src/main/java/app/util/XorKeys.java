package app.util;

/** Hidden-string helper (table): decodes nothing. */
public final class XorKeys {

    public static short[] VALUES = {0};

    public static short[] table = {0};

    public static short[] values = {0};
}
