/*
 * All twelve static methods return their text argument untouched, and key and key2 are never read.
 * For example, decodePair("abc", 1, 2) returns "abc".
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LabelDecoder {

    public static String decipher(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeLabel(String text, short key) {
        return text;
    }

    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodeOpening(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePrefix(String text, short key, short key2) {
        return text;
    }

    /**
     * Although named for a double key, this takes one key and, like the rest, ignores it.
     */
    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    /**
     * The two-key unmask matches the one-key form: both return text as given.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
