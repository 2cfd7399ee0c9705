/*
 * The three methods return the text argument unchanged, ignoring the one or two keys given.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUnwrapper {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
