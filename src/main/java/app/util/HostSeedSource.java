package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class HostSeedSource {

    public static int getSeed() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }
}
