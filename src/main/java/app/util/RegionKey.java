package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class RegionKey {

    public static int value() {
        return 0;
    }
}
