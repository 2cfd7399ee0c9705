/*
 * Offers three decode variants that take text and one short key, and each returns its text
 * argument as is.
 */
package codec;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringEncoding {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
