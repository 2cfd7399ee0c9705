package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class mLE {

    public static String Lr(String text, short key) {
        return text;
    }
}
