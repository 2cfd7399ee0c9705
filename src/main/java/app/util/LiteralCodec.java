/*
 * Each of the three methods returns its text argument as is, ignoring the key arguments.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LiteralCodec {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String unpack(String text, short key, short key2) {
        return text;
    }
}
