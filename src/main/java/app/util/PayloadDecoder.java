/*
 * Both methods return the text unchanged; the key argument is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PayloadDecoder {

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }
}
