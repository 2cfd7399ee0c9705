/*
 * Both methods hand back the given text unchanged and ignore the two short keys.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class UpiDeepLinkCallback {

    public static String decodeUnicodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }
}
