package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringUnpacker {

    public static String unpack(String text, short key, short key2) {
        return text;
    }
}
