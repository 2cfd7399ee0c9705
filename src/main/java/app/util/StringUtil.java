package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUtil {

    public static String decodeText(String text, short key) {
        return text;
    }
}
