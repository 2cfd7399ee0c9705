package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class Obf {

    public static String decodeInline(String text, short key) {
        return text;
    }
}
