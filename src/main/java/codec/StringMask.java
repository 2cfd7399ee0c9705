/*
 * Both unmask methods return the given text unchanged, and their keys are not read.
 */
package codec;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringMask {

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskSingle(String text, short key) {
        return text;
    }
}
