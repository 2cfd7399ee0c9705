/*
 * Five static String methods, each of which returns its text argument unchanged. None of them
 * reads the key, so callers get back exactly what they pass in, whatever the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ScrambledText {

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmix(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscrambleOffset(String text, short key) {
        return text;
    }

    public static String unscrambleXor(String text, short key) {
        return text;
    }
}
