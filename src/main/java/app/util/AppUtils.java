/*
 * Combines a cursor that walks a string one Unicode code point at a time with many static text
 * helpers. Each helper returns its text argument unchanged, whatever the key or keys. The instance
 * methods share the index field, so call hasMore before each nextCodePoint, because reading past
 * the end throws. The debugLog overloads forward a tag and message, with an optional level, to
 * AppLogger.log. getFingerprint and getKeyValue return zero.
 */
package app.util;

/** Hidden-string helper (cursor, decoder, seed): decodes nothing. */
public final class AppUtils {

    private final String text;
    /**
     * Counts chars, not code points, up to the next code point to read; it starts at 0 and only
     * grows.
     */
    private int index;

    /**
     * A null text is accepted here but makes the first hasMore or nextCodePoint throw
     * NullPointerException.
     */
    public AppUtils(String text) {
        this.text = text;
    }

    public boolean hasMore() {
        return index < text.length();
    }

    /**
     * Calling this while hasMore is false throws an IndexOutOfBoundsException, because codePointAt
     * rejects an index equal to the length.
     */
    public int nextCodePoint() {
        int codePoint = text.codePointAt(index);
        // A supplementary character spans two chars, so the index moves by 2 for it and by 1
        // otherwise. For "a", U+1F600, "b" (four chars) the results are 97, 128512 and 98, and the
        // index goes 1, 3, 4.
        index += Character.charCount(codePoint);
        return codePoint;
    }

    /**
     * Like every static text helper down to unscramble, this returns the very string it is given,
     * null included, and never reads key or key2.
     */
    public static String decipher(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeInfoString(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeLiteral(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringAlt(String text, short key) {
        return text;
    }

    public static String decodeStringCRC(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringMasked(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringPlain(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeStringShifted(String text, short key) {
        return text;
    }

    public static String decodeStringSimple(String text, short key) {
        return text;
    }

    public static String decodeStringWithKey(String text, short key) {
        return text;
    }

    public static String decodeStringWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringWithSeed(String text, short key) {
        return text;
    }

    public static String decodeStringXor(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeTextWithKey(String text, short key) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String seedTransform(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    /** The app's log (`AppLogger`) at debug level. */
    public static void debugLog(String tag, String message) {
        // Sends the message without a level, so AppLogger.log applies whatever level its
        // two-argument form uses.
        AppLogger.log(tag, message);
    }

    /**
     * Passes the level through to AppLogger.log unchanged; this method does no range check.
     */
    public static void debugLog(String tag, String message, int level) {
        AppLogger.log(tag, message, level);
    }

    /**
     * Returns zero on every call, as getKeyValue does; neither reads any field.
     */
    public static int getFingerprint() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }
}
