package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class LanguageManager {

    public static int getCurrentLanguage() {
        return 0;
    }
}
