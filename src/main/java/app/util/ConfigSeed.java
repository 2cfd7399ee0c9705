package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ConfigSeed {

    public static int getConfigSeed() {
        return 0;
    }
}
