/*
 * Five static helpers whose result is always their text argument as given. The keys change
 * nothing, so unshuffle("ab", 3) yields "ab".
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDescrambler {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSingleAlt(String text, short key) {
        return text;
    }

    public static String descramble(String text, short key) {
        return text;
    }

    public static String unshuffle(String text, short key) {
        return text;
    }
}
