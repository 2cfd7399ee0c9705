package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskHolder {

    public static int current() {
        return 0;
    }
}
