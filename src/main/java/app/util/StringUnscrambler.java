/*
 * Fourteen static methods, including two decode overloads, each hand back the text argument
 * unchanged; neither key is read, so output never depends on the key values, and null text returns
 * null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUnscrambler {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Selected when two shorts are passed; int literals must be cast to short to bind to either
     * decode overload.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlt(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    /**
     * decodeWithTable reads no table; the text passes straight through.
     */
    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleMixed(String text, short key, short key2) {
        return text;
    }

    public static String unscrambleShifted(String text, short key, short key2) {
        return text;
    }
}
