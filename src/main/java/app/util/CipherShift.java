package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class CipherShift {

    public static int value() {
        return 0;
    }
}
