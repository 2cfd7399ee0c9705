package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class HashSeedSource {

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
