/*
 * Offers many decode variants that take a string and one or two short keys, and each returns the
 * given string as it is, ignoring every key. Callers can switch between these methods with no
 * change in output, and a null text comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TableDecoder {

    /**
     * The key plays no part, so decode("abc", k) gives "abc" for any k.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeCached(String text, short key) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    /**
     * Both keys are ignored here too, as in every other two-key variant below.
     */
    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeLinear(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    /**
     * The one-key and two-key overloads of decodeMixed behave alike and return text.
     */
    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
