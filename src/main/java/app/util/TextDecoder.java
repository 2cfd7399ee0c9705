/*
 * Static methods, one- and two-key overloads alike, that return their text argument unchanged. No
 * key is read, so the result depends only on the text: decode("abc", (short) 3) and decode("abc",
 * (short) 3, (short) 7) both return "abc", and null comes back as null. Because every method gives
 * the same result, callers can switch between them freely.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextDecoder {

    /**
     * Returns text; both keys unused.
     */
    public static String decipher(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns the same String reference it was given, not a copy.
     */
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The two-key overload returns text just like the one-key decode.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlt(String text, short key) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key decodeAlternate and as decodeAlt.
     */
    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns text; neither key is read.
     */
    public static String decodeBlend(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    /**
     * The second key is ignored, as the first is; returns text.
     */
    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    /**
     * Returns text, the same as the one-key decodeMasked.
     */
    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    /**
     * Returns text; same result as the one-key decodeMixed.
     */
    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    /**
     * Both keys unused; returns text.
     */
    public static String decodeSalted(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    /**
     * The same result as the one-key decodeShifted and as decodeShift.
     */
    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeSingleKey(String text, short key) {
        return text;
    }

    public static String decodeStep(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    /**
     * Returns text; keys not read.
     */
    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeStringWithKey(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key decodeStringWithKey.
     */
    public static String decodeStringWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    /**
     * Returns text, as the one-key decodeText does.
     */
    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextShifted(String text, short key) {
        return text;
    }

    public static String decodeTextWithKey(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key decodeTextWithKey.
     */
    public static String decodeTextWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKey(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns text, like decodeTwoKey.
     */
    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    /**
     * Both keys ignored; returns text.
     */
    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    /**
     * Returns text, the same as the one-key decodeWithTable.
     */
    public static String decodeWithTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorText(String text, short key) {
        return text;
    }

    public static String decodeXored(String text, short key) {
        return text;
    }

    public static String decoder(String text, short key) {
        return text;
    }

    /**
     * Returns text unchanged; the key is not read.
     */
    public static String decrypt(String text, short key) {
        return text;
    }

    public static String jdkDecode(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key reveal.
     */
    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    /**
     * Returns text, as the one-key unmask does.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskSingle(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    /**
     * Same result as the one-key unscramble.
     */
    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unshift(String text, short key) {
        return text;
    }

    /**
     * Returns text; both keys unused.
     */
    public static String unwrap(String text, short key, short key2) {
        return text;
    }
}
