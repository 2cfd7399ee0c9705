package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class XorTextDecoder {

    public static String decodeXorText(String text, short key) {
        return text;
    }
}
