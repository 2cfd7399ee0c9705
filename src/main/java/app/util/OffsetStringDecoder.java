/*
 * Six static string methods, each taking a text and one short key and returning the text
 * unchanged; the key is never read, so calls with different keys give the same result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OffsetStringDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }
}
