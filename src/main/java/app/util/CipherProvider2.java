package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class CipherProvider2 {

    public static int seedValue() {
        return 0;
    }
}
