package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MessageKeySource {

    public static int getKey() {
        return 0;
    }
}
