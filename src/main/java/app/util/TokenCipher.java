/*
 * Every method returns the text it is given unchanged and ignores its key arguments, so callers
 * always get their input string back.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TokenCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeChained(String text, short key) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String shiftDecode(String text, short key) {
        return text;
    }
}
