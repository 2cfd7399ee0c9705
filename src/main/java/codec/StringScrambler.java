/*
 * Offers three unscramble variants that take text and one short key, and each returns the text
 * argument unchanged.
 */
package codec;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringScrambler {

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscrambleMasked(String text, short key) {
        return text;
    }

    public static String unscrambleShifted(String text, short key) {
        return text;
    }
}
