package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextShifter {

    public static String shift(String text, short key) {
        return text;
    }
}
