/*
 * Both methods hand back the given text unchanged and never read the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StandardCategory {

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }
}
