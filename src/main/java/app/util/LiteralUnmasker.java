package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LiteralUnmasker {

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
