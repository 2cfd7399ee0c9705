/*
 * Each of the seven methods returns its text argument as is; the short keys are accepted but never
 * read, so the overloads differ only in signature.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TokenDecoder {

    public static String decipher(String text, short key, short key2) {
        return text;
    }

    /**
     * Gives the same result as the three-argument decode: the input itself.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeTextWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key, short key2) {
        return text;
    }
}
