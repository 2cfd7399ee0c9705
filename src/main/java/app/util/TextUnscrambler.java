/*
 * Every one of the eight methods returns its text argument exactly as received. The one-key and
 * two-key overloads of unscramble, and the decodeString variants, differ only in signature because
 * no key is ever read, so swapping one call for another never changes the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextUnscrambler {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringMixed(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleMixed(String text, short key, short key2) {
        return text;
    }
}
