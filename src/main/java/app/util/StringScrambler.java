/*
 * Six static methods, including two decode overloads, each return the text argument itself; the
 * short keys are ignored, so output equals input for any key, null text included.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringScrambler {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String restore(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
