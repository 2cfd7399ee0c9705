package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PropertiesConfig {

    public static int getSeed() {
        return 0;
    }
}
