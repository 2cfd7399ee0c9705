package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class TimeoutKeySeed {

    public static int seed() {
        return 0;
    }
}
