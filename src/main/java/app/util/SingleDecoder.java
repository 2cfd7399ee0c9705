/*
 * Both static methods return the text argument unchanged; the key parameter is accepted and not
 * read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SingleDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
