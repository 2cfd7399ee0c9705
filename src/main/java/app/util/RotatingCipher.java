/*
 * Both methods return the given text unchanged; neither short key is read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class RotatingCipher {

    public static String decrypt2(String text, short key, short key2) {
        return text;
    }

    public static String decryptVariant(String text, short key, short key2) {
        return text;
    }
}
