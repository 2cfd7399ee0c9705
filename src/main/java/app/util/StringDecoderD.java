/*
 * Nine static text helpers, each returning its text argument unchanged whatever key or keys are
 * passed. Callers get back exactly what they gave, and a null text comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderD {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The two keys have no effect, so decodeStringKeyed("abc", 1, 2) returns "abc".
     */
    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringMasked(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeTextShifted(String text, short key) {
        return text;
    }

    public static String decodeTransform(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsetEncoded(String text, short key, short key2) {
        return text;
    }
}
