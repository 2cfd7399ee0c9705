package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class RunDecoder {

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
