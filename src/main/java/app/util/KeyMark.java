package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyMark {

    public static int value() {
        return 0;
    }
}
