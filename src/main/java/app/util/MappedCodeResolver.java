/*
 * Each method returns its text argument unchanged and ignores the key, so a null text comes back
 * null.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MappedCodeResolver {

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }
}
