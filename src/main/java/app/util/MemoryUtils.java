/*
 * Both methods return the given text unchanged and never read either key argument.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MemoryUtils {

    public static String decodeWithKeyTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }
}
