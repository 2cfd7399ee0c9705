package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class KeyPairDecoder {

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
