package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class AppData {

    public static String getAppData(String text, short key, short key2) {
        return text;
    }
}
