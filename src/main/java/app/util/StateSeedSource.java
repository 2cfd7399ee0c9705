package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StateSeedSource {

    public static int seed() {
        return 0;
    }
}
