/*
 * Groups many static String methods that take a text and one or two short keys. Every method
 * returns its text argument as given, so a null text comes back as null. None of them holds state,
 * and they can be called in any order.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LegacyUtils {

    public static String decipher(String text, short key) {
        return text;
    }

    /**
     * The one-key and two-key overloads of decode behave the same way: neither key affects the
     * result.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeA(String text, short key, short key2) {
        return text;
    }

    public static String decodeAtRuntimeF(String text, short key) {
        return text;
    }

    public static String decodeFromFragment(String text, short key, short key2) {
        return text;
    }

    /**
     * decodeKey and decodeKeyed differ only in their key count; both return the input text as
     * given.
     */
    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeLabel(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    /**
     * decodeString and decodeStringBasic can be swapped for each other without changing the
     * result.
     */
    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringBasic(String text, short key) {
        return text;
    }

    public static String decodeStringIndexed(String text, short key) {
        return text;
    }

    /**
     * This overload and the two-key decodeStringKeyed below both return the text; the second key
     * changes nothing.
     */
    public static String decodeStringKeyed(String text, short key) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringMasked(String text, short key) {
        return text;
    }

    /**
     * Like the pair below it, this decodeStringOffset ignores every key and simply hands the text
     * back.
     */
    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringRandom(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    /**
     * The one-key and two-key decodeStringShifted overloads both return the given text.
     */
    public static String decodeStringShifted(String text, short key) {
        return text;
    }

    public static String decodeStringShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringSimple(String text, short key) {
        return text;
    }

    /**
     * decodeStringTable takes one key, while decodeWithTable below takes two; both still return
     * the text unchanged.
     */
    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeStringWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithMask(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringXor(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    /**
     * Both decodeWithKey overloads return the text, so a call site can move from one overload to
     * the other without changing the output.
     */
    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyArrays(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithTable(String text, short key, short key2) {
        return text;
    }
}
