/*
 * Sixteen static methods, one-key and two-key alike, return the text argument as passed; keys are
 * never read, so null text comes back null and every key gives the same result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUnmasker {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Overloads of decode, unmask and unscramble are chosen by argument count; int literals need a
     * (short) cast to match either form.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlt(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskShifted(String text, short key) {
        return text;
    }

    /**
     * Like the other two-key forms, this ignores key2 as well as key.
     */
    public static String unmaskWithPair(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
