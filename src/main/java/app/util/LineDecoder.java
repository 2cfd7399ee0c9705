/*
 * decodeWithPair and decodeWithSeed each return their text argument unchanged, whatever keys they
 * are given.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LineDecoder {

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }
}
