/*
 * Both methods return their text argument unchanged, whatever key values are passed.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DeltaCipher {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }
}
