package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringRotator {

    public static String rotate(String text, short key, short key2) {
        return text;
    }
}
