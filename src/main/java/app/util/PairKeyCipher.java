/*
 * All five methods return their text argument as it is; the two short keys never affect the
 * result, so the methods give identical results, and a null text is returned as null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PairKeyCipher {

    public static String decipher(String text, short key, short key2) {
        return text;
    }

    public static String decipherMessage(String text, short key, short key2) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }
}
