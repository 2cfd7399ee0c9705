/*
 * Both methods return the given text unchanged, and neither reads the key argument.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyCipher {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }
}
