/*
 * Both decode and unmask return the given text unchanged and never read the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MaskedText {

    public static String decode(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
