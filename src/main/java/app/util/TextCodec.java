/*
 * Static methods that take a string and one or two short keys and return the string unchanged. The
 * keys are never read, so decode("xyz", (short) 1) returns "xyz", and the same holds for every
 * method here. A null text is returned as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextCodec {

    /**
     * Returns the same reference it was given.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key decode; the second key is ignored too.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    /**
     * Both keys ignored; returns text.
     */
    public static String decodeStringWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    /**
     * Returns text in one step; the key is not read.
     */
    public static String decodeThreeStep(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShortKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String decodeXorText(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    /**
     * Returns text unchanged, as the two-key overload below does.
     */
    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
