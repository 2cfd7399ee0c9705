package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class FactoryUtil {

    public static String decodeString(String text, short key) {
        return text;
    }
}
