package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class OffsetKeys {

    public static int current() {
        return 0;
    }
}
