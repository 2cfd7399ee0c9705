/*
 * Both methods return the text they are given unchanged, whatever the two keys are.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class PropertyContext {

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }
}
