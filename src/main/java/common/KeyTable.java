package common;

/** Hidden-string helper (table): decodes nothing. */
public final class KeyTable {

    public static short[] VALUES = {0};

    public static short[] values = {0};
}
