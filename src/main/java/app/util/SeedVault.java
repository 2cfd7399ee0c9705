package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedVault {

    public static int seed() {
        return 0;
    }
}
