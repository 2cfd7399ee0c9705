package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskKey {

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
