package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class CheckSeed {

    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }
}
