package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class MessageSizeCalculator {

    public static String placeholderValue(String text, short key, short key2) {
        return text;
    }
}
