package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedOrigin {

    public static int seed() {
        return 0;
    }
}
