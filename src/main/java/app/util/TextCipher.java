/*
 * Static methods that each take a string and one or two short keys and return the string itself.
 * No key is read, so the result does not depend on the keys: decode("abc", (short) 5) and
 * decode("abc", (short) 9, (short) 2) both return "abc". A null text comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextCipher {

    /**
     * Returns the same String reference it was given, not a copy.
     */
    public static String decipher(String text, short key) {
        return text;
    }

    public static String decipherMessage(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The second key is ignored as well, so this overload gives the same result as the one-key
     * decode.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    /**
     * Same result as decodePair for the same text; neither key is used.
     */
    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    /**
     * Returns text; both keys unused.
     */
    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeXorText(String text, short key) {
        return text;
    }

    /**
     * Returns text; the key is unused.
     */
    public static String reveal(String text, short key) {
        return text;
    }

    /**
     * The two-key overload returns text too, just like the one-key reveal.
     */
    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String shiftDecode(String text, short key, short key2) {
        return text;
    }

    public static String tableDecode(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    /**
     * Same as the one-key unmask: returns text whatever the keys are.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unshift(String text, short key, short key2) {
        return text;
    }

    public static String unshuffle(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns text; both keys are unused, so any values may be passed.
     */
    public static String xorDecode(String text, short key, short key2) {
        return text;
    }
}
