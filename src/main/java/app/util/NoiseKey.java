package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class NoiseKey {

    public static int get() {
        return 0;
    }
}
