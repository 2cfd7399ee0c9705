package util;

/** Hidden-string helper (table): decodes nothing. */
public final class KeyTable {

    public static short[] KEYS = {0};

    public static short[] keys = {0};

    public static short[] table = {0};

    public static short[] values = {0};
}
