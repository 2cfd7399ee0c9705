/*
 * Three static methods that return the given text unchanged; neither short key is read, so all
 * three give the same result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextRecoverer {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }
}
