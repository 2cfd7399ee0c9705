package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SettingsBus2 {

    public static int getSavedPayload() {
        return 0;
    }
}
