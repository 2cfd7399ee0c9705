/*
 * Ten static methods share one signature, a text and two shorts, and each returns the text
 * unchanged without reading either key. Any of them can stand in for another without changing the
 * output.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderC {

    /**
     * A null text comes back as null, since no method here dereferences it.
     */
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    /**
     * Has the same body as decode; the different name brings no difference in behaviour.
     */
    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key, short key2) {
        return text;
    }
}
