/*
 * Every method here returns its text argument as it is, whatever the two short keys hold, so their
 * results are identical. Any one of them can replace another without changing the output.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PairDecoder {

    /**
     * A null text comes back as null, because nothing in these methods dereferences it.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    public static String decodeBackward(String text, short key, short key2) {
        return text;
    }

    public static String decodeForward(String text, short key, short key2) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    /**
     * As with the other methods, key and key2 play no part in the result.
     */
    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeStepped(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithTable(String text, short key, short key2) {
        return text;
    }

    public static String unmix(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
