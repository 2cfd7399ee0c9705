package app.util;

/** Hidden-string helper (seed, table): decodes nothing. */
public final class XorTable {

    public static short[] KEYS = {0};

    public static short[] entries = {0};

    public static short[] keys = {0};

    public static short[] values = {0};

    public static int value() {
        return 0;
    }
}
