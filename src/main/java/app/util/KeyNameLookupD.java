/*
 * All twelve methods share one signature and one behavior: they return the given text as it is.
 * Each takes two short keys that are never read, so the result never depends on which method is
 * called or on which keys are passed.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyNameLookupD {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    /**
     * No bound is applied to the text or the keys, and the result is the input string.
     */
    public static String decodeBounded(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPair2(String text, short key, short key2) {
        return text;
    }

    /**
     * No range check happens, so any key values give back the same text.
     */
    public static String decodeWithKeyRange(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    /**
     * No offsets are applied, and the text is returned unchanged.
     */
    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String keyName(String text, short key, short key2) {
        return text;
    }
}
