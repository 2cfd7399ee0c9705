/*
 * decode and unscramble both return the given text unchanged and ignore the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ValueCipher {

    public static String decode(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
