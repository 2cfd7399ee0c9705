package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class ProvisionDrainer {

    public static String updateStringWithSeed(String text, short key) {
        return text;
    }
}
