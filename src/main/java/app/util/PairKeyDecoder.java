/*
 * Every method returns the text it is given, untouched; key and key2 are never read. The ten
 * methods are therefore interchangeable, and a null text passes straight through as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PairKeyDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    /**
     * Despite the name, no arithmetic is done on the keys.
     */
    public static String decodeProduct(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unwrap(String text, short key, short key2) {
        return text;
    }
}
