package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ShiftSeedSource {

    public static int seed() {
        return 0;
    }
}
