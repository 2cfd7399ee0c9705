package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class EncodeKeyGen {

    public static int keyValue() {
        return 0;
    }
}
