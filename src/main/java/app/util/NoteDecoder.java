/*
 * Four static string methods, each returning its text argument as given; the one or two short keys
 * are ignored, so different keys give the same result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class NoteDecoder {

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeWithMask(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short key2) {
        return text;
    }
}
