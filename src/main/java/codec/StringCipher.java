/*
 * Offers three decode variants that take text and two short keys, and each one returns the text
 * unchanged without reading either key.
 */
package codec;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }
}
