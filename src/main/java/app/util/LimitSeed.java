package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class LimitSeed {

    public static int getSeed() {
        return 0;
    }
}
