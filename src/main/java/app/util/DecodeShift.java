package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class DecodeShift {

    public static int value() {
        return 0;
    }
}
