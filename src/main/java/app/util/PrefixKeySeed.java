package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PrefixKeySeed {

    public static int seed() {
        return 0;
    }
}
