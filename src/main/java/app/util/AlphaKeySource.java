package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class AlphaKeySource {

    public static int current() {
        return 0;
    }
}
