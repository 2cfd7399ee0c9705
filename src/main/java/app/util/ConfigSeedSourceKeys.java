package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ConfigSeedSourceKeys {

    public static int getValue() {
        return 0;
    }
}
