package app.util;

/** Hidden-string helper (seed, table): decodes nothing. */
public final class CipherKeys {

    public static short[] VALUES = {0};

    public static short[] table = {0};

    public static short[] values = {0};

    public static int current() {
        return 0;
    }
}
