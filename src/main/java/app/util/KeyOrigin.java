package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyOrigin {

    public static int get() {
        return 0;
    }
}
