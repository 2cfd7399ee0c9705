package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ValueSeed {

    public static int seedValue() {
        return 0;
    }
}
