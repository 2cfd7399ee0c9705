/*
 * Every method returns its text argument unchanged, whatever key or keys are passed, so output
 * always equals input, including null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LiteralDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The two-key overload behaves the same as the one-key form above it.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeLiteral(String text, short key) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    /**
     * Likewise the second key changes nothing; the text comes back as given.
     */
    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
