/*
 * Every method returns the given text unchanged and no key argument is read, so any of these
 * overloads gives the same result as another for the same text. They differ only in their names
 * and in taking one key or two.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MessageCipher {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeFlipped(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key) {
        return text;
    }
}
