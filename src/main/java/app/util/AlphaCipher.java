/*
 * Each of the three methods returns its text argument unchanged; neither short key has any effect.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AlphaCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String unwrap(String text, short key, short key2) {
        return text;
    }
}
