/*
 * Eight static helpers, two of them overloads of decode, each returning the text argument
 * unchanged regardless of keys. A null text comes back as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDeobfuscator {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Java picks this overload when two keys are passed; its result is the same as the one-key
     * form.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSingleAlt(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String deobfuscate(String text, short key) {
        return text;
    }
}
