/*
 * Both methods return the given text unchanged; the key argument is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MeasureSpecDecoder {

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
