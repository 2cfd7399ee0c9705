package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ZetaKeySource {

    public static int current() {
        return 0;
    }
}
