/*
 * Every overload returns its text argument unchanged, whatever key or keys are passed, so a caller
 * gets back exactly the string it gave. None of the methods reads a key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PhraseCipher {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String xorDecode(String text, short key, short key2) {
        return text;
    }
}
