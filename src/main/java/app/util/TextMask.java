/*
 * Static methods that return their text argument unchanged; the keys are never read, so
 * unmask("ab", (short) 4) returns "ab" and null comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextMask {

    public static String decode(String text, short key) {
        return text;
    }

    public static String unhide(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    /**
     * The two-key unmask gives the same result as the one-key one.
     */
    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    /**
     * Returns text; the key is unused.
     */
    public static String unveil(String text, short key) {
        return text;
    }
}
