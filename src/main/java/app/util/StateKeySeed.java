package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StateKeySeed {

    public static int seed() {
        return 0;
    }
}
