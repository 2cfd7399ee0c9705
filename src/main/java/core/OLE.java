package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class OLE {

    public static String lr(String text, short key) {
        return text;
    }
}
