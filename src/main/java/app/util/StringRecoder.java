package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringRecoder {

    public static String recode(String text, short key) {
        return text;
    }
}
