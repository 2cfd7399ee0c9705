package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedMixer {

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }
}
