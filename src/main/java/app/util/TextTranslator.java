/*
 * All three methods return their text argument unchanged and ignore the keys, so a null text comes
 * back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextTranslator {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
