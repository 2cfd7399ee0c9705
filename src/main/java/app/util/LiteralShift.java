/*
 * Both methods hand back the given text unchanged and ignore the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LiteralShift {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
