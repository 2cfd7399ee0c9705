package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class GoogleCloudSink {

    public static String decodeWithPad(String text, short key) {
        return text;
    }
}
