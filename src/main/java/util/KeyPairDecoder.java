/*
 * Both static methods hand back the given text as is; neither key has any effect on the result.
 */
package util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyPairDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }
}
