package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ByteCastHelper {

    public static String decodeStringShift(String text, short key) {
        return text;
    }
}
