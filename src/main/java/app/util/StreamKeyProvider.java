package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StreamKeyProvider {

    public static int getKey() {
        return 0;
    }
}
