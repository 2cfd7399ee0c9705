package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextUnshifter {

    public static String unshift(String text, short key) {
        return text;
    }
}
