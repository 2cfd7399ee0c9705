package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class XmlNodeUtil {

    public static String decodeXmlValue(String text, short key, short key2) {
        return text;
    }
}
