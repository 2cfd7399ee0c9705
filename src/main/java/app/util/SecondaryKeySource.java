package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SecondaryKeySource {

    public static int key() {
        return 0;
    }
}
