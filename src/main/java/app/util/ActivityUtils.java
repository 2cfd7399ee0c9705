/*
 * Both methods return the text they are given, whatever keys are passed.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ActivityUtils {

    public static String decodeTextWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorText(String text, short key) {
        return text;
    }
}
