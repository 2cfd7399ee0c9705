package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class FieldCodec {

    public static String decodeWithNoop(String text, short key) {
        return text;
    }
}
