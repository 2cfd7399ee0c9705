/*
 * Each method returns the given text unchanged; the key arguments do not affect the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class EncodedText {

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }
}
