/*
 * Seven static methods, two of them overloads of decode, each return their text argument exactly
 * as given; the short keys are accepted but never read, and the class holds no state, so calls may
 * come in any order from any thread.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShortKeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithString(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unwrap(String text, short key) {
        return text;
    }
}
