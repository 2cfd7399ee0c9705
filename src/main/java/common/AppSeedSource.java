package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class AppSeedSource {

    public static int getSeed() {
        return 0;
    }
}
