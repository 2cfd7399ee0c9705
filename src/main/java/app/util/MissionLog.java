/*
 * Both methods return the given text unchanged and never read the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MissionLog {

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeXorShift(String text, short key) {
        return text;
    }
}
