/*
 * Both helpers hand back the text they receive; the key has no effect.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringFog {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }
}
