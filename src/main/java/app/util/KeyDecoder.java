/*
 * Every method returns its text argument exactly as passed and never reads its key arguments. Any
 * overload can be called with any shorts and gives back the same string, and a null text comes
 * back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyDecoder {

    /**
     * The one-key form returns text as is, so the result is the same whatever key is given.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The two-key overload behaves like the one-key form, since neither key is read.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeName(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    /**
     * No offset is applied, so the output equals the input for every pair of keys.
     */
    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unpack(String text, short key, short key2) {
        return text;
    }

    public static String unshift(String text, short key, short key2) {
        return text;
    }
}
