/*
 * Both methods return the given text unchanged; the short key is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PUScreen {

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
