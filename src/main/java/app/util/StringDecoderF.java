package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderF {

    public static String decodeCaseVariant(String text, short key, short key2) {
        return text;
    }
}
