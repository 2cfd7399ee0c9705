package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SessionSeedSource {

    public static int get() {
        return 0;
    }
}
