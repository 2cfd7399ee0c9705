/*
 * Every one of the thirteen static methods returns its text argument unchanged. The different
 * names and the one-key and two-key overloads differ only in their signatures, so calls with any
 * key values give identical results.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LabelCipher {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * In this two-key overload both key and key2 are ignored, so decode(s, a, b) equals decode(s,
     * a) for any a and b.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    public static String decodeCrossed(String text, short key, short key2) {
        return text;
    }

    public static String decodeTabled(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String shiftDecode(String text, short key) {
        return text;
    }

    public static String tableDecode(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    /**
     * No bits are combined with the key here; the input string comes back as it was passed.
     */
    public static String xorDecode(String text, short key) {
        return text;
    }
}
