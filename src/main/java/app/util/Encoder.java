/*
 * Both methods return the given text as it is, and the short arguments are not read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class Encoder {

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }
}
