package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class MessageInfoSeed {

    public static int seedValue() {
        return 0;
    }
}
