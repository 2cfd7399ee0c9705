package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class GeneralUtils {

    public static String decodeStringShift(String text, short key, short key2) {
        return text;
    }
}
