package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyCacheDual {

    public static int getKey() {
        return 0;
    }
}
