package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PrimarySeed {

    public static int seedValue() {
        return 0;
    }
}
