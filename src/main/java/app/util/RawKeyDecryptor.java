/*
 * Both methods return the given text unchanged and ignore the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class RawKeyDecryptor {

    public static String decryptText(String text, short key) {
        return text;
    }

    public static String decryptWithOffset(String text, short key) {
        return text;
    }
}
