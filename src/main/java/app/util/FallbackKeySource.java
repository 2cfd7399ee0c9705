package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class FallbackKeySource {

    public static int key() {
        return 0;
    }
}
