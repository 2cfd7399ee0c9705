/*
 * Twelve static string methods taking a text and one or two short keys; each returns the text
 * argument unchanged and reads neither key, so every call is an identity on the text and a null
 * text passes through.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OffsetDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The two-key overload ignores both keys too, as decodePair and the three-argument
     * decodeWithOffset do.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeedHigh(String text, short key) {
        return text;
    }
}
