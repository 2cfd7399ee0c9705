package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SaltTable {

    public static int value() {
        return 0;
    }
}
