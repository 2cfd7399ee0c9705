/*
 * Each method returns its text argument as it came in: the short arguments take no part in the
 * result, and a null text comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class WordCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String shiftDecode(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unscramblePair(String text, short key, short key2) {
        return text;
    }

    public static String unshift(String text, short key, short key2) {
        return text;
    }

    /**
     * The same String reference comes back, whatever the keys.
     */
    public static String xorDecode(String text, short key, short key2) {
        return text;
    }
}
