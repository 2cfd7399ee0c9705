/*
 * decodeShift and decodeXor both return the text argument as it is, for any key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringFormatter {

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
