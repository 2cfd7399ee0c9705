package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AttrValue {

    public static String convertToAttribute(String text, short key, short key2) {
        return text;
    }
}
