/*
 * Offers three reveal variants that take text and two short keys, and each hands back the same
 * text without reading either key.
 */
package codec;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringObfuscator {

    public static String reveal(String text, short key, short key2) {
        return text;
    }

    public static String revealMasked(String text, short key, short key2) {
        return text;
    }

    public static String revealShifted(String text, short key, short key2) {
        return text;
    }
}
