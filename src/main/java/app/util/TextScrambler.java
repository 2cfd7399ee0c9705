/*
 * Each method returns its text argument unchanged and ignores every key argument, so callers get
 * back exactly the string they pass.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextScrambler {

    public static String decode(String text, short key) {
        return text;
    }

    public static String unjumble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String untangle(String text, short key, short key2) {
        return text;
    }
}
