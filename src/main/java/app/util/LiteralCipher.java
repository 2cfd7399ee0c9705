/*
 * Both decode overloads return the text unchanged; the key arguments are ignored.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LiteralCipher {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
