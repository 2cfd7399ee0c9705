package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextRestorer {

    public static String restore(String text, short key, short key2) {
        return text;
    }
}
