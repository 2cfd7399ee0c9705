package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedGamma {

    public static int value() {
        return 0;
    }
}
