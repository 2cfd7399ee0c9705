package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedValueSource {

    public static int getSeedValue() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }
}
