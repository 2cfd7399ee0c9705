package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class ShortSeedSource {

    public static int getSeedInt() {
        return 0;
    }
}
