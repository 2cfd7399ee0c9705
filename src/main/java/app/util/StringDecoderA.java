/*
 * Static helpers that return their text argument untouched whatever one or two short keys are
 * given; internString alone differs, handing back the JVM's pooled instance of the text.
 */
package app.util;

/** Hidden-string helper (decoder, intern): decodes nothing. */
public final class StringDecoderA {

    /**
     * Example: convertToRange("xyz", (short) 9) returns the same "xyz" object; no character is
     * altered.
     */
    public static String convertToRange(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    public static String decodeAtIndex(String text, short key) {
        return text;
    }

    public static String decodeChars(String text, short key, short key2) {
        return text;
    }

    public static String decodeFiltered(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    /**
     * Each call stands alone; no field records earlier texts or keys.
     */
    public static String decodeSequence(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeValue(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    /**
     * Swapping key and key2 gives the same result, as neither is read.
     */
    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeWithTable(String text, short key) {
        return text;
    }

    /**
     * A null text returns null; no method in this class throws on it.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }

    /**
     * Interning means equal texts passed in separately come back as one object, comparable with
     * ==; null is returned without calling intern.
     */
    public static String internString(String text) {
        return text == null ? null : text.intern();
    }
}
