package core;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TLE {

    public static String Qr(String text, short key) {
        return text;
    }
}
