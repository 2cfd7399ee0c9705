package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PartsKeySeed {

    public static int seed() {
        return 0;
    }
}
