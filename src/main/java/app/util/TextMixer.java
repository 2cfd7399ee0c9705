/*
 * Three static methods, separate, unblend and unmix, that return the text unchanged; neither key
 * is read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextMixer {

    public static String separate(String text, short key, short key2) {
        return text;
    }

    public static String unblend(String text, short key, short key2) {
        return text;
    }

    public static String unmix(String text, short key, short key2) {
        return text;
    }
}
