/*
 * Both methods return the given text unchanged; the key arguments do not affect the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LogTextDecoder {

    public static String decodeMessage(String text, short key, short key2) {
        return text;
    }

    public static String decodeTag(String text, short key) {
        return text;
    }
}
