/*
 * Static methods, with one or two short keys, that each return the text argument unchanged. The
 * keys are never read, so restore("ab", (short) 1) returns "ab", as every other method here would
 * for the same text.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextRestorer {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    /**
     * Returns text; the key is not read.
     */
    public static String extract(String text, short key) {
        return text;
    }

    public static String open(String text, short key) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    /**
     * Both keys unused; returns text, as decodePair does.
     */
    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }
}
