/*
 * All five methods return their text argument unchanged; the one or two short keys they take are
 * never read, so the result is always the input string.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextShift {

    public static String decode(String text, short key) {
        return text;
    }

    public static String realign(String text, short key, short key2) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unshift(String text, short key) {
        return text;
    }
}
