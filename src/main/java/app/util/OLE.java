/*
 * Three static methods, Kr, Zr and lr, each return the text unchanged and ignore the key.
 */
package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OLE {

    public static String Kr(String text, short key) {
        return text;
    }

    public static String Zr(String text, short key) {
        return text;
    }

    public static String lr(String text, short key) {
        return text;
    }
}
