package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StaticSeed {

    public static int value() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }
}
