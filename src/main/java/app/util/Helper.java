/*
 * Each decode method returns its text unchanged and ignores both short keys, so callers get back
 * the string they passed.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class Helper {

    public static String decodeCharArray(String text, short key, short key2) {
        return text;
    }

    public static String decodeCharPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeChars(String text, short key, short key2) {
        return text;
    }
}
