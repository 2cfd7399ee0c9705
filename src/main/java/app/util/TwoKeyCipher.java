/*
 * Both methods return the given text unchanged; neither short key is read, so every key pair gives
 * the same result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TwoKeyCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }
}
