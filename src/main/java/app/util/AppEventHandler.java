/*
 * Three static helpers that return the given text as is and read none of their key arguments, so
 * callers get back exactly what they passed.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AppEventHandler {

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }
}
