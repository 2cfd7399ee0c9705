package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class RegVariance {

    public static String decodeStringWithXor(String text, short key) {
        return text;
    }
}
