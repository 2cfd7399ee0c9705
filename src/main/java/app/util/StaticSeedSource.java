package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StaticSeedSource {

    public static int getSeed() {
        return 0;
    }
}
