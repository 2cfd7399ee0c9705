/*
 * Every method returns its text argument as given, whatever its name or its number of keys. The
 * short keys are accepted but never read, so a null text also comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyedDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    /**
     * No alternation between the two keys takes place, and the output equals the input.
     */
    public static String decodeAlternating(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    /**
     * No rolling state is kept between calls or across characters, so the text is returned
     * unchanged.
     */
    public static String decodeRolling(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }

    /**
     * The single key is not doubled or used at all.
     */
    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    /**
     * No decryption takes place, and the result is the text argument.
     */
    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns the text in its original order, with the key ignored.
     */
    public static String unscramble(String text, short key) {
        return text;
    }
}
