package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class RedSeed {

    public static int value() {
        return 0;
    }
}
