/*
 * Both methods hand back their text argument as it is, and the key plays no part.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DeviceDataHolder {

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
