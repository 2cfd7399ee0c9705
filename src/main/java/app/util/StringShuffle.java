/*
 * Both methods return text exactly as passed, whatever key is supplied.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringShuffle {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }
}
