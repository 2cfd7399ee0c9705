package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PrimaryKeySeed {

    public static int seed() {
        return 0;
    }
}
