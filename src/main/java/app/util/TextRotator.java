package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextRotator {

    public static String rotate(String text, short key, short key2) {
        return text;
    }
}
