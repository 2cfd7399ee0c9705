package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskValue {

    public static int current() {
        return 0;
    }
}
