/*
 * Three static methods, recover, restore and reveal, each returning its text argument unchanged;
 * the key is never read.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextDeobfuscator {

    public static String recover(String text, short key) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }
}
