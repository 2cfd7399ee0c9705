/*
 * Seven static methods, one-key and two-key alike, all return the text argument itself without
 * reading a key, so any of them can replace another with no change in result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringRestorer {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeAlt(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String recover(String text, short key) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    /**
     * This two-key restore overload binds only when both keys are passed as shorts.
     */
    public static String restore(String text, short key, short key2) {
        return text;
    }

    public static String restoreMixed(String text, short key, short key2) {
        return text;
    }
}
