/*
 * Both methods hand back their input text as is; the key never changes the result.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class Xorcipher {

    public static String decode2(String text, short key) {
        return text;
    }

    public static String decode3(String text, short key) {
        return text;
    }
}
