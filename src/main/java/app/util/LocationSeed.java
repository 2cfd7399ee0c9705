package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class LocationSeed {

    public static int value() {
        return 0;
    }
}
