package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedAlpha {

    public static int value() {
        return 0;
    }
}
