package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MessageKeyProvider {

    public static int getKey() {
        return 0;
    }
}
