/*
 * All three methods return the given text unchanged, ignoring both short keys; a null text is
 * returned as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PairStringDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }
}
