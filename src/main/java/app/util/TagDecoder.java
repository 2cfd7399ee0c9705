/*
 * All six methods hand back the text they are given unchanged, and the keys have no effect on the
 * result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TagDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeWithSalt(String text, short key) {
        return text;
    }

    /**
     * unmask follows the same rule: unmask(s, k) equals s.
     */
    public static String unmask(String text, short key) {
        return text;
    }
}
