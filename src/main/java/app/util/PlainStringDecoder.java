package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PlainStringDecoder {

    public static String decodePlainString(String text, short key, short key2) {
        return text;
    }
}
