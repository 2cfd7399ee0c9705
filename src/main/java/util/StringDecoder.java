/*
 * Four static methods, including two overloads of decode, each return the text argument unchanged;
 * the one or two short keys never change the result.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Chosen over the one-key decode when a second short is passed; the text comes back the same
     * either way.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
