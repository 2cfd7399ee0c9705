package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskSeedSource {

    public static int getSeed() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
