package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class RadixKeyProvider {

    public static int getKey() {
        return 0;
    }
}
