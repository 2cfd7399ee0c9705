/*
 * Each of the three static methods returns the text it receives, unchanged; neither short key is
 * read, so every key pair gives identical output.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PairKeyDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }
}
