package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedBase {

    public static int getSeed() {
        return 0;
    }

    public static int getSeedBase() {
        return 0;
    }
}
