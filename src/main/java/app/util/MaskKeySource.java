package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskKeySource {

    public static int key() {
        return 0;
    }
}
