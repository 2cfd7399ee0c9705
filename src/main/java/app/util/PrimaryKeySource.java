package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class PrimaryKeySource {

    public static int key() {
        return 0;
    }
}
