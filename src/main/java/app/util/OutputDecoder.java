/*
 * Each of the three methods returns its text argument unchanged; the key is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OutputDecoder {

    public static String decodeWithMask(String text, short key) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithStep(String text, short key) {
        return text;
    }
}
