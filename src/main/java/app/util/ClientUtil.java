package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ClientUtil {

    public static String decodeTextWithKey(String text, short key, short key2) {
        return text;
    }
}
