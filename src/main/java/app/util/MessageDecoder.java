/*
 * Static string helpers that all hand back their text argument unchanged; every key argument is
 * ignored, so any caller gets exactly the string it passed, a null included.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MessageDecoder {

    /**
     * Each overload below follows the same rule: no character is altered and no key value changes
     * the result, so call sites may pass any keys.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePrefix(String text, short key) {
        return text;
    }

    public static String decodeSuffix(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key) {
        return text;
    }

    public static String unpack(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unshift(String text, short key) {
        return text;
    }

    public static String unwrap(String text, short key, short key2) {
        return text;
    }
}
