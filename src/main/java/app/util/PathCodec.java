package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PathCodec {

    public static String decodeKey(String text, short key, short key2) {
        return text;
    }
}
