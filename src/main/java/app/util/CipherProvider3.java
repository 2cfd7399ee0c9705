package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class CipherProvider3 {

    public static int seedValue() {
        return 0;
    }
}
