/*
 * Two static methods that return their text argument unchanged; the short keys are not read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextCrypto6 {

    public static String decodeStringPos(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
