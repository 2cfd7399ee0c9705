package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DoubleKeyDecoder {

    public static String decodeWithDoubleKey(String text, short key) {
        return text;
    }
}
