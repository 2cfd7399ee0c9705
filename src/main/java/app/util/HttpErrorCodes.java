package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class HttpErrorCodes {

    public static String decodeXorText(String text, short key) {
        return text;
    }
}
