/*
 * Three static methods that each return the given text unchanged and never read either key, so a
 * null text comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShiftStringDecoder {

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
