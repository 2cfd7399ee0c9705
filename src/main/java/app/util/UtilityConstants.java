package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class UtilityConstants {

    public static String decodeWithTable(String text, short key) {
        return text;
    }
}
