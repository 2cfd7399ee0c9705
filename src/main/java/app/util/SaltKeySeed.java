package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SaltKeySeed {

    public static int nextKey() {
        return 0;
    }
}
