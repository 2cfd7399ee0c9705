/*
 * Static methods that return their text argument exactly as passed; every short key given is
 * ignored and no state is shared between calls.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderB {

    /**
     * Example: decode("ab", (short) 3) returns that same "ab" object.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The extra key leaves the result as the one-key overload's: same text, same reference.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeConstant(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    /**
     * Texts with quotes, line breaks or any Unicode pass through unaltered, length included.
     */
    public static String decodeStringXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeTextWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    /**
     * Any key value, negative ones too, leads to the same output.
     */
    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSalt(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeXorText(String text, short key) {
        return text;
    }

    /**
     * Null gives null, and since the argument itself is returned, == holds between input and
     * output.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }
}
