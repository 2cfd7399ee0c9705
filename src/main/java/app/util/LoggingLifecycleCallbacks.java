/*
 * Both methods return the given text unchanged; the two key arguments do not affect the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LoggingLifecycleCallbacks {

    public static String decodeWithEscape(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key, short key2) {
        return text;
    }
}
