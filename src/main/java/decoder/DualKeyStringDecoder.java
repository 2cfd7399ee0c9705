package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class DualKeyStringDecoder {

    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
