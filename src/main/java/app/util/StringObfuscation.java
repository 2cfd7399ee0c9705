/*
 * Both methods hand back the text argument unchanged and never read the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringObfuscation {

    public static String decodeAB(String text, short key) {
        return text;
    }

    public static String decodePlainAB(String text, short key) {
        return text;
    }
}
