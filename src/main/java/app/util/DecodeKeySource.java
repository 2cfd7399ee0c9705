package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class DecodeKeySource {

    public static int getKey() {
        return 0;
    }
}
