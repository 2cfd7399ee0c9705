/*
 * Every method returns the text it is given, whatever key or keys come with it; none reads a key
 * or keeps state. The overloads differ only in name and in taking one or two short keys, so
 * switching a call between them leaves its result the same.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShiftDecoder {

    /**
     * A null text comes back as null.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The second key is ignored just as the first is.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAdditive(String text, short key) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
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

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeSubtractive(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key overload.
     */
    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
