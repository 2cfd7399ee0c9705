package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class AppSeedSource {

    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }
}
