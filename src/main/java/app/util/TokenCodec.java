package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TokenCodec {

    public static String decodePair(String text, short key, short key2) {
        return text;
    }
}
