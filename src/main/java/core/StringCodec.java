/*
 * decode, reveal and unmask each return the given text unchanged for any key, and null passes
 * through as null.
 */
package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringCodec {

    public static String decode(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
