package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class XorCryptUtil {

    public static String decodeToString(String text, short key, short key2) {
        return text;
    }
}
