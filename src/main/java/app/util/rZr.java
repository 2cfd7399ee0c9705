package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class rZr {

    public static int lr() {
        return 0;
    }
}
