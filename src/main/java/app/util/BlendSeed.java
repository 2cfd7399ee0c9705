package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class BlendSeed {

    public static int get() {
        return 0;
    }
}
