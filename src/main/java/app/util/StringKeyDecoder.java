/*
 * Both two-key helpers return the text argument itself, so decodeKeyPair("x", 5, 7) gives "x".
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringKeyDecoder {

    public static String decodeKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }
}
