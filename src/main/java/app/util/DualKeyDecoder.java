/*
 * Each of the thirteen static methods returns its text argument as is: key and key2 are never
 * read, no copy is made, and a null text comes back as null. The class has no fields and no state,
 * so every method gives the same output for the same input on any thread. Callers may swap one
 * method name for another without changing behaviour.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DualKeyDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    public static String decodeBlended(String text, short key, short key2) {
        return text;
    }

    public static String decodeDual(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeStepped(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unwrap(String text, short key, short key2) {
        return text;
    }
}
