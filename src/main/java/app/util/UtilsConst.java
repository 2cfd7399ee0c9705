package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class UtilsConst {

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }
}
