package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class SingleKeyStrings {

    public static String decode(String text, short key) {
        return text;
    }
}
