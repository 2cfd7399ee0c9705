package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class AndroidSeedSource {

    public static int getSeedValue() {
        return 0;
    }
}
