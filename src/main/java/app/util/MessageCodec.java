/*
 * All three methods return the given text unchanged; the key argument is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MessageCodec {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeMessage(String text, short key) {
        return text;
    }
}
