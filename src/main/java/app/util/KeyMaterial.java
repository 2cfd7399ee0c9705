package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyMaterial {

    public static int get() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
