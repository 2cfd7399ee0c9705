/*
 * Both methods hand back the given text as it is and never read the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MapKeyDecoder {

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithStep(String text, short key) {
        return text;
    }
}
