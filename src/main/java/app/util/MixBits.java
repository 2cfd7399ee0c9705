package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MixBits {

    public static int get() {
        return 0;
    }
}
