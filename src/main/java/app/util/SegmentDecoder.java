/*
 * Three static String methods that return their text argument unchanged. decodeSuffix ignores its
 * second key, just as every other key is ignored.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SegmentDecoder {

    public static String decodePrefix(String text, short key) {
        return text;
    }

    public static String decodeSeparator(String text, short key) {
        return text;
    }

    public static String decodeSuffix(String text, short key, short key2) {
        return text;
    }
}
