/*
 * Two static methods that return their text argument as given and ignore the key; null passes
 * through.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ShiftTextDecoder {

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringShifted(String text, short key) {
        return text;
    }
}
