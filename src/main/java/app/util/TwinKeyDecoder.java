package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TwinKeyDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
