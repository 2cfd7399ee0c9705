package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class CryptoHelper {

    public static String decodeString(String text, short key) {
        return text;
    }
}
