/*
 * Static methods that each take a text and one or two short keys and return that text as given;
 * none reads a key, holds state or throws, so calls may come in any order.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoder {

    /**
     * Example: decode("abc", (short) 5) returns the same "abc" reference, not a copy.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Adding the second key changes nothing: decode(t, k) and decode(t, k, k2) give the same
     * reference for every t.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlt(String text, short key) {
        return text;
    }

    public static String decodeAlt(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    /**
     * A null text comes back as null; no method here dereferences its argument.
     */
    public static String decodeByte(String text, short key) {
        return text;
    }

    public static String decodeCompact(String text, short key) {
        return text;
    }

    public static String decodeDual(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeSecondary(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    /**
     * Any short from -32768 to 32767 yields the same result, so callers need not keep keys in any
     * range.
     */
    public static String decodeString(String text, short key) {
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

    public static String decodeStringPaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithKey(String text, short key) {
        return text;
    }

    /**
     * Output length always equals input length, since the text is returned untouched.
     */
    public static String decodeStringXor(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeToString(String text, short key) {
        return text;
    }

    public static String decodeVariant(String text, short key, short key2) {
        return text;
    }

    /**
     * Calling this twice on its own result gives the text back again, as does feeding it through
     * any other method here.
     */
    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }

    /**
     * Both decodeWithOffset overloads return the same object for the same text, whatever keys are
     * passed.
     */
    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    /**
     * Texts with line breaks, quotes or non-ASCII characters pass through exactly as given.
     */
    public static String decrypt(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unobfuscateText(String text, short key) {
        return text;
    }

    public static String unobfuscateWithOffset(String text, short key) {
        return text;
    }

    /**
     * The caller's own String comes back; as strings are immutable, sharing that reference cannot
     * alter the caller's value.
     */
    public static String unpack(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    /**
     * No method in this class allocates, so each call costs no more than returning its argument.
     */
    public static String unshift(String text, short key) {
        return text;
    }
}
