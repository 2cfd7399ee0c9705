package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SharedSeed {

    public static int value() {
        return 0;
    }
}
