/*
 * Static string helpers: every method taking one or two short keys returns its text argument
 * unchanged and never reads the keys, while intern and unwrap return the JVM's pooled copy of the
 * text and pass null through.
 */
package app.util;

/** Hidden-string helper (decoder, intern): decodes nothing. */
public final class StringCipher {

    /**
     * The result is the very reference passed in, so text == decipher(text, a, b) holds for any
     * keys, null included.
     */
    public static String decipher(String text, short key, short key2) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    /**
     * One-key and two-key overloads give the same result, so picking either changes nothing for a
     * caller.
     */
    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeStepped(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeTwoKey(String text, short key, short key2) {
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

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String restore(String text, short key, short key2) {
        return text;
    }

    /**
     * Example: reveal("abc", (short) -3) returns the same "abc" object; negative keys are treated
     * like any other.
     */
    public static String reveal(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String revealKeyed(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String unshuffle(String text, short key, short key2) {
        return text;
    }

    /**
     * String.intern returns the canonical instance, so two equal texts interned here compare equal
     * with ==.
     */
    public static String intern(String text) {
        return text == null ? null : text.intern();
    }

    /**
     * Same code as intern, so the two may be swapped freely; null gives null.
     */
    public static String unwrap(String text) {
        return text == null ? null : text.intern();
    }
}
