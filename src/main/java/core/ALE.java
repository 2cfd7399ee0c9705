package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ALE {

    public static String pU(String text, short key, short key2) {
        return text;
    }
}
