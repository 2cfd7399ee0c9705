package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class nLE {

    public static String BU(String text, short key, short key2) {
        return text;
    }
}
