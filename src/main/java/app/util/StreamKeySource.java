package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StreamKeySource {

    public static int key() {
        return 0;
    }
}
