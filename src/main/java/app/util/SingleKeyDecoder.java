/*
 * Twelve static methods with the same (String, short) signature, each returning its text argument
 * exactly as passed and ignoring the key. The class holds no fields, so results do not depend on
 * call order or threads, and a null text is returned as null. Any one of these methods gives the
 * same output as another for the same text, so callers can be moved from one to another without a
 * change in result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SingleKeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeBackward(String text, short key) {
        return text;
    }

    public static String decodeForward(String text, short key) {
        return text;
    }

    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodePrefix(String text, short key) {
        return text;
    }

    public static String decodeRolling(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unwrap(String text, short key) {
        return text;
    }
}
