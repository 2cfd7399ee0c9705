package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyOffset {

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
