/*
 * All four methods return the given string object as it is, whatever the two keys are, so null in
 * gives null out.
 */
package common;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderC {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeDiff(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeSum(String text, short key, short key2) {
        return text;
    }
}
