/*
 * All three static methods return the text argument itself; none of them reads the single short
 * key.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShortKeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }
}
