/*
 * decode and unscramble both return text as given and ignore both short keys.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DualKeyStrings {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
