package common;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextUnmasker {

    public static String unmask(String text, short key) {
        return text;
    }
}
