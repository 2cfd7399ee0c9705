package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class Ax {

    public static int getSeedInt() {
        return 0;
    }

    public static int lr() {
        return 0;
    }
}
